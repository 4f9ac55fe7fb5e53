package app.database.dao

import com.bratavia.aeromatic.model.ValraLix
import fj.h0_2
import java.util.ArrayList
import java.util.UUID

interface ValraLixDao {

    fun getAll(): ArrayList<ValraLix>

    fun observeAll(): h0_2<ArrayList<ValraLix>>

    /**
     * Returns null when no review matches the id.
     */
    fun findById(id: UUID?): ValraLix?

    fun insert(bean: ValraLix)

    fun insertAll(vararg beans: ValraLix)

    /**
     * Accepts null entries among the reviews passed in.
     */
    fun delete(vararg bean: ValraLix?)
}
