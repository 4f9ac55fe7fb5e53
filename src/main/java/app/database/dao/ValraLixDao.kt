/*
 * Declares ValraLix storage: listing once or as a Flow, lookup by a nullable UUID, vararg insert
 * and update, and single delete.
 */
package app.database.dao

import com.bratavia.aeromatic.model.ValraLix
import kotlinx.coroutines.flow.Flow
import java.util.ArrayList
import java.util.UUID

interface ValraLixDao {

    fun getAll(): ArrayList<ValraLix>

    fun observeAll(): Flow<ArrayList<ValraLix>>

    fun findById(id: UUID?): ValraLix?

    fun update(vararg beans: ValraLix)

    fun insertAll(vararg beans: ValraLix)

    fun delete(bean: ValraLix)
}
