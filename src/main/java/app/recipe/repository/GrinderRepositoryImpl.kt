package app.recipe.repository

import android.content.Context
import app.database.dao.GrinderDao
import app.flow.SettingsEditor
import app.grinder.toGrinder
import app.grinder.toPersistedGrinder
import app.sync.ClockSource
import com.bratavia.aeromatic.database.AppDatabase
import com.bratavia.aeromatic.model.Grinder
import com.bratavia.aeromatic.model.RepositoryEvent
import com.bratavia.aeromatic.model.RepositoryEventSource
import com.bratavia.aeromatic.model.RepositoryEventType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Implementation for [GrinderRepository].
 */
class GrinderRepositoryImpl(
    private val settingsFlow: SettingsEditor,
    private val timeProvider: ClockSource,
    context: Context,
    private val scope: CoroutineScope
) : GrinderRepository {

    private val grinderDao: GrinderDao =
        AppDatabase.getDatabase(context).grinderDao()

    /**
     * The selection is null until the settings collector in init sees its first ID.
     */
    private val selectedGrinderFlow: MutableStateFlow<Grinder?> =
        MutableStateFlow(null)
    private val selectedGrinder = selectedGrinderFlow.asStateFlow()

    /** The flow of all events that mutate the repository. */
    private val grinderEventChannel = MutableSharedFlow<RepositoryEvent<Grinder>>()

    override val grinderEventsFlow: SharedFlow<RepositoryEvent<Grinder>> =
        grinderEventChannel.asSharedFlow()

    init {
        // This collector lives as long as scope. distinctUntilChanged means a repeated ID does not
        // reload the grinder.
        scope.launch {
            // Listen for changes to the selected grinder ID in the settings
            settingsFlow.getSettingsFlow()
                .map { it.selectedGrinderID }
                .distinctUntilChanged()
                .collect { id ->
                    // Look up the grinder for the ID,
                    // or clear the selection if the ID is null
                    selectedGrinderFlow.value = id?.let { getGrinder(it) }
                }
        }
    }

    /**
     * Returns a copy of the list of all `grinders`.
     */
    override fun getAllGrinders(): ArrayList<Grinder> {
        // A new ArrayList is built on each call, so callers may change it without touching other
        // callers' lists.
        return grinderDao.getAll().mapTo(arrayListOf()) { it.toGrinder() }
    }

    /**
     * All `grinders`, sorted by make and model.
     */
    override val grinderListFlow: Flow<List<Grinder>> =
        grinderDao.observeAll()
            .map { grinders ->
                grinders
                    .map { it.toGrinder() }
                    .sortedWith(
                        compareBy<Grinder>(
                            { it.make.lowercase() },
                            { it.model.lowercase() }
                        )
                    )
            }

    override fun getGrinder(id: String): Grinder? =
        grinderDao.findById(id)?.toGrinder()

    override suspend fun insertGrinder(
        grinder: Grinder,
        source: RepositoryEventSource
    ) {
        // The three writes below run one after another. The INSERT event is emitted only after all
        // of them finish.
        val newGrinder = grinder.toPersistedGrinder()

        // Save the Grinder using the converted raw, persistent data.
        grinderDao.insertFacts(
            newGrinder.facts
        )

        grinderDao.insertUnits(
            newGrinder.units
        )

        grinderDao.replaceCalvaRel(
            newGrinder.recipeCalvaRel
        )

        grinderEventChannel.emit(
            RepositoryEvent(
                grinder,
                RepositoryEventType.INSERT,
                source
            )
        )
    }

    /**
     * Only the setting is written here. selectedGrinderFlow changes later, when the init collector
     * picks up the new ID.
     */
    override suspend fun selectGrinder(grinder: Grinder?) {
        val id = grinder?.id
        settingsFlow.setSelectedGrinderId(id)
    }

    override fun getSelectedGrinder(): StateFlow<Grinder?> =
        selectedGrinder

    /**
     * Updates the [Grinder] in the repository.
     */
    override suspend fun updateGrinder(
        grinder: Grinder,
        source: RepositoryEventSource
    ) {
        // Keep the selected grinder in sync with the update
        if (grinder.id == selectedGrinderFlow.value?.id) {
            // The in-memory selection updates before the database writes.
            selectedGrinderFlow.value = grinder
        }

        // USER and ASSET_SYNC edits are stamped with now(). Synced copies keep their own date, so
        // applying a remote copy does not make it look newer.
        val date =
            if (source == RepositoryEventSource.USER ||
                source == RepositoryEventSource.ASSET_SYNC
            ) {
                timeProvider.now()
            } else {
                grinder.modificationDate
            }
        // The OR keeps the flag set once true. A later non-USER update never clears it.
        val fact = grinder.copy(
            modificationDate = date,
            // Only set userModified locally
            isUserModified = source == RepositoryEventSource.USER || grinder.isUserModified,
        ).toPersistedGrinder()

        // Avoid expensive deletes and inserts
        val previous = getGrinder(grinder.id)

        // Update the grinder facts
        grinderDao.updateFacts(fact.facts)

        // === Delete and insert Unit Facts if changed ===
        if (previous?.units != grinder.units) {
            // If no stored grinder exists, previous?.units is null and differs from grinder.units,
            // so the rows are always rewritten.
            grinderDao.deleteByName(fact.facts.id)
            grinderDao.insertUnits(fact.units)
        }

        // === Delete and insert RecipeGrindSetting Facts if changed ===
        if (previous?.recipeCalvaRel != grinder.recipeCalvaRel) {
            grinderDao.deleteById(fact.facts.id)
            grinderDao.replaceCalvaRel(fact.recipeCalvaRel)
        }

        // The event carries the grinder as stored, with the new date and isUserModified.
        grinderEventChannel.emit(
            RepositoryEvent(
                fact.toGrinder(),
                RepositoryEventType.UPDATE,
                source
            )
        )
    }

    /**
     * Deletes the `Grinder` from the repository,
     * clearing the selected grinder if needed,
     * and posts a delete event to [grinderEventsFlow].
     */
    override suspend fun deleteGrinder(
        grinder: Grinder,
        source: RepositoryEventSource
    ) {
        // Only the in-memory selection is cleared. The stored ID is unchanged, so the same ID
        // arriving again is filtered by distinctUntilChanged.
        if (selectedGrinderFlow.value?.id == grinder.id) {
            selectedGrinderFlow.value = null
        }

        val persisted = grinder.toPersistedGrinder()
        grinderDao.deleteFacts(
            persisted.facts
        )
        grinderEventChannel.emit(
            RepositoryEvent(
                grinder,
                RepositoryEventType.DELETE,
                source
            )
        )
    }

}
