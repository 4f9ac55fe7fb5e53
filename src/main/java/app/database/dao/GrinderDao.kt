/*
 * Declares grinder storage operations: reading all grinders once or as a Flow of lists, a nullable
 * lookup by id, and deletion by id or by name. A grinder's facts and its units are inserted
 * through separate calls, and replaceCalvaRel takes a list of grind-setting rows.
 */
package app.database.dao

import com.bratavia.aeromatic.model.PersistedGrinder
import com.bratavia.aeromatic.model.PersistedGrinderFacts
import com.bratavia.aeromatic.model.PersistedGrinderUnit
import com.bratavia.aeromatic.model.PersistedRecipeGrindSetting
import kotlinx.coroutines.flow.Flow
import java.util.ArrayList

interface GrinderDao {

    fun getAll(): ArrayList<PersistedGrinder>

    fun observeAll(): Flow<ArrayList<PersistedGrinder>>

    fun findById(id: String): PersistedGrinder?

    fun deleteById(id: String)

    fun deleteByName(name: String)

    fun insertFacts(persistedGrinder: PersistedGrinderFacts)

    /**
     * Units go in as a list apart from insertFacts, so storing a whole grinder takes both calls.
     */
    fun insertUnits(persistedGrinderUnits: List<PersistedGrinderUnit>)

    fun deleteFacts(persistedGrinder: PersistedGrinderFacts)

    fun updateFacts(persistedGrinder: PersistedGrinderFacts)

    fun replaceCalvaRel(updatedCalvaRel: List<PersistedRecipeGrindSetting>)
}
