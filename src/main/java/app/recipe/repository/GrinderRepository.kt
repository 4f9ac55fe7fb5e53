package app.recipe.repository

import com.bratavia.aeromatic.model.Grinder
import com.bratavia.aeromatic.model.RepositoryEvent
import com.bratavia.aeromatic.model.RepositoryEventSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Contains methods to interact with the [Grinder] data.
 */
interface GrinderRepository {

    /** The flow of changes to the repository contents. */
    val grinderEventsFlow: SharedFlow<RepositoryEvent<Grinder>>

    /** Returns a copy of the list of all `grinders`. */
    fun getAllGrinders(): ArrayList<Grinder>

    /**
     * All `grinders`, sorted by make and model.
     */
    val grinderListFlow: Flow<List<Grinder>>

    /**
     * Returns the [Grinder] with the given [id],
     * or `null` if it doesn't exist.
     */
    fun getGrinder(id: String): Grinder?

    /** Inserts the `grinder` in the repository. */
    suspend fun insertGrinder(
        grinder: Grinder,
        source: RepositoryEventSource
    )

    /**
     * Stores the ID of the selected [Grinder] in the settings.
     */
    suspend fun selectGrinder(
        grinder: Grinder?,
    )

    /**
     * The [Grinder] selected by the user at the
     * application level.
     */
    fun getSelectedGrinder(): StateFlow<Grinder?>

    /**
     * Updates the `grinder` in the repository.
     */
    suspend fun updateGrinder(
        grinder: Grinder,
        source: RepositoryEventSource,
    )

    /**
     * Deletes the `grinder` from the repository.
     */
    suspend fun deleteGrinder(
        grinder: Grinder,
        source: RepositoryEventSource,
    )

}
