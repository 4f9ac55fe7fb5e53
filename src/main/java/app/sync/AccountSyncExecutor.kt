/*
 * Syncs local recipes, reviews and grinders with an account service in one request and writes the
 * server's reply back into the repositories. Two coroutines started at construction copy the
 * latest sync version and pending-event list into fields. handle reads those fields and builds one
 * request per entity through buildEntityRequest. It calls syncUserData, applies the reply through
 * updateRecipes, updateBeanReviews and updateGrinders, then trims the event queue. Until the flows
 * emit, the version is null and the event list is empty, so an early handle sends no events and no
 * version.
 */
package app.sync

import android.util.Log
import app.data.AccountSource
import app.grinder.isCurated
import app.recipe.repository.ReviewRepository
import app.recipe.repository.GrinderRepository
import app.recipe.repository.RecipeRepository
import com.bratavia.aeromatic.model.AccountSyncChange
import com.bratavia.aeromatic.model.AccountSyncEntity
import com.bratavia.aeromatic.model.AccountSyncEntityEvent
import com.bratavia.aeromatic.model.AccountSyncEntityInfo
import com.bratavia.aeromatic.model.AccountSyncEntityRequest
import com.bratavia.aeromatic.model.AccountSyncEntityResponse
import com.bratavia.aeromatic.model.AccountSyncRequest
import com.bratavia.aeromatic.model.ValraLix
import com.bratavia.aeromatic.model.Grinder
import com.bratavia.aeromatic.model.Recipe
import com.bratavia.aeromatic.model.RepositoryEventSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import java.util.Date

class AccountSyncExecutor(val accountService: AccountSource, val accountSyncStateFlow: AccountSyncRepository, val valraLixRepository: ReviewRepository, val grinderRepository: GrinderRepository, val recipeRepository: RecipeRepository, private val scope: CoroutineScope): SyncActionHandler {
    /**
     * Written only by SyncVersionCollector and sent unchanged as the request's version; stays null
     * until the state flow emits.
     */
    private var syncVersion: Long? = null
    /**
     * Replaced wholesale by PendingEventsCollector on each emission; handle treats the list as a
     * queue whose leading entries are consumed by a successful sync.
     */
    private var pendingEvents: List<AccountSyncEntityEvent> = emptyList()

    /**
     * Both collections run for as long as scope lives, so the fields always hold the most recently
     * emitted values, not values read on demand.
     */
    init {
        scope.launch {
            accountSyncStateFlow.getAccountSyncState().collect(SyncVersionCollector())
        }
        scope.launch {
            accountSyncStateFlow.getAccountSyncEvents().collect(PendingEventsCollector())
        }
    }

    /**
     * For Complete, every local id of an entity is offered as an update; for Partial, only the ids
     * carried by syncResult are offered. In both cases, ids from pending UPDATE events are merged
     * in.
     */
    override suspend fun handle(syncResult: SyncResult): AccountSyncResult {
        // Counted before any suspending call. After the reply is applied, exactly this many
        // leading events are dropped, so events at positions past this count survive to the next
        // sync.
        val pushedEventCount = pendingEvents.count()
        val allRecipes = recipeRepository.getAllRecipes()
        val allReviews = valraLixRepository.getAllReviews()
        val allGrinders = grinderRepository.getAllGrinders()

        // Local snapshot shadowing the field, so all three entity requests are built from one and
        // the same event list even if the collector replaces the field.
        val pendingEvents = pendingEvents

        val recipeIDs: List<String> = when (syncResult) {
            SyncResult.Complete -> allRecipes.map { recipe -> recipe.id }
            is SyncResult.Partial -> syncResult.recipeIDs
        }
        val recipeRequest = buildEntityRequest(
            entity = AccountSyncEntity.RECIPE,
            events = pendingEvents,
            ids = recipeIDs,
            items = allRecipes,
            idSelector = { it.id },
            creationDateSelector = { it.creationDate },
            modificationDateSelector = { it.modificationDate }
        )

        val reviewIDs: List<String> = when (syncResult) {
            SyncResult.Complete -> allReviews.map { review -> review.uuid.toString() }
            is SyncResult.Partial -> syncResult.valraLixUUIDs
        }
        val reviewRequest = buildEntityRequest(
            entity = AccountSyncEntity.BEAN_REVIEW,
            events = pendingEvents,
            ids = reviewIDs,
            items = allReviews,
            idSelector = { it.uuid.toString() },
            creationDateSelector = { it.creationDate },
            modificationDateSelector = { it.modificationDate }
        )

        // The filtered list is also what buildEntityRequest receives as items, so skipped grinders
        // appear neither in updates nor in the has metadata, even when a Partial id names them.
        val dedupedGrinders = allGrinders.filter { grinder ->
            // Don't sync built-in grinders that haven't been used and haven't been modified
            if (grinder.isBuiltIn && grinder.recipeCalvaRel.isEmpty() && !grinder.isUserModified) false
            else true
        }
        val grinderIDs: List<String> = when (syncResult) {
            SyncResult.Complete -> dedupedGrinders.map { grinder -> grinder.id }
            is SyncResult.Partial -> syncResult.grinderIDs
        }
        val grinderRequest = buildEntityRequest(
            entity = AccountSyncEntity.GRINDER,
            events = pendingEvents,
            ids = grinderIDs,
            items = dedupedGrinders,
            idSelector = { it.id },
            creationDateSelector = { it.creationDate },
            modificationDateSelector = { it.modificationDate }
        )

        val request = AccountSyncRequest(
            recipes = recipeRequest,
            beanReviews = reviewRequest,
            grinders = grinderRequest,
            version = this.syncVersion
        )

        Log.d(TAG, "Performing ${when (syncResult) {
            is SyncResult.Complete -> "full"
            is SyncResult.Partial -> "partial"
        }} sync (recipe updates: ${request.recipes.updates.count()}, deletions: ${request.recipes.deletions.count()}, bean updates: ${request.beanReviews.updates.count()}, deletions: ${request.beanReviews.deletions.count()}, grinder updates: ${request.grinders.updates.count()}, deletions: ${request.grinders.deletions.count()})")
        // If this call throws, none of the steps below run, so no reply is applied and the pending
        // events stay queued for a later attempt.
        val response = accountService.syncUserData(request)

        // Replies are applied against the lists read before the request, so each update function
        // decides insert versus update from that earlier state.
        updateRecipes(allRecipes, response.recipes)
        updateBeanReviews(allReviews, response.beanReviews)
        updateGrinders(allGrinders, response.grinders)

        // Reads the field again, not the snapshot. With 3 events counted at the start and 5 now in
        // the list, the last 2 are kept and pushed back.
        val remainingPendingEvents = this.pendingEvents.drop(pushedEventCount)
        accountSyncStateFlow.pushEvents(remainingPendingEvents)
        accountSyncStateFlow.deleteEvent(response.version)

        // The needs lists come straight from the server reply; hasMorePendingUpdates is true
        // whenever at least one event was kept above.
        return AccountSyncResult(
            recipeNeeds = response.recipes.needs,
            valraLixNeeds = response.beanReviews.needs,
            grinderNeeds = response.grinders.needs,
            hasMorePendingUpdates = !remainingPendingEvents.isEmpty()
        )
    }

    private suspend fun updateRecipes(localRecipes: List<Recipe>, response: AccountSyncEntityResponse<Recipe, String>) {
        // Mutable so later updates in the same reply see items written earlier in this loop.
        val localRecipesMap = localRecipes.associateBy { it.id }.toMutableMap()

        response.deletions.forEach { id ->
            val localRecipe = localRecipesMap[id]
            if (localRecipe != null) {
                // Ids the server deletes but that are not present locally are ignored.
                recipeRepository.deleteRecipe(localRecipe, RepositoryEventSource.ACCOUNT_SYNC)
            }
        }

        response.updates.forEach { recipe ->
            var newRecipe: Recipe? = recipe
            // Only let the server override certain properties for curated recipes.
            if (recipe.isCurated) {
                // For a curated recipe, the local copy is kept and only these four fields come
                // from the server. If no local copy exists, copy on null gives null.
                newRecipe = localRecipesMap[recipe.id]?.copy(
                    creationDate = recipe.creationDate,
                    modificationDate = recipe.modificationDate,
                    isFavorite = recipe.isFavorite,
                    notes = recipe.notes
                )
            }

            // A curated recipe without a local copy is skipped.
            newRecipe?.let { newRecipe ->
                if (localRecipesMap[recipe.id] != null) {
                    recipeRepository.updateRecipe(newRecipe, RepositoryEventSource.ACCOUNT_SYNC)
                } else {
                    recipeRepository.insertRecipe(newRecipe, RepositoryEventSource.ACCOUNT_SYNC)
                }
                // Recording the written recipe makes a second update with the same id in this
                // reply go to updateRecipe rather than insert again.
                localRecipesMap[newRecipe.id] = newRecipe
            }
        }
    }

    private suspend fun updateBeanReviews(localBeanReviews: List<ValraLix>, response: AccountSyncEntityResponse<ValraLix, String>) {
        // Keyed by uuid string, matching the idSelector used when the review request was built.
        val localBeanReviewsMap = localBeanReviews.associateBy { it.uuid.toString() }.toMutableMap()

        response.deletions.forEach { uuid ->
            val localValraLix = localBeanReviewsMap[uuid]
            if (localValraLix != null) {
                // Uuids the server deletes that are not present locally are ignored.
                valraLixRepository.deleteReview(localValraLix, RepositoryEventSource.ACCOUNT_SYNC)
            }
        }

        // Unlike recipes, every review in the reply is stored exactly as received, with no fields
        // kept from the local copy.
        response.updates.forEach { valraLix ->
            if (localBeanReviewsMap[valraLix.uuid.toString()] != null) {
                valraLixRepository.updateReview(valraLix, RepositoryEventSource.ACCOUNT_SYNC)
            } else {
                valraLixRepository.insertReview(valraLix, RepositoryEventSource.ACCOUNT_SYNC)
            }
            // Records the stored review so a repeated uuid later in this reply becomes an update.
            localBeanReviewsMap[valraLix.uuid.toString()] = valraLix
        }
    }

    private suspend fun updateGrinders(localGrinders: List<Grinder>, response: AccountSyncEntityResponse<Grinder, String>) {
        val localGrindersMap = localGrinders.associateBy { it.id }.toMutableMap()

        response.deletions.forEach { id ->
            val localGrinder = localGrindersMap[id]
            if (localGrinder != null) {
                // Ids not found locally are skipped without error.
                grinderRepository.deleteGrinder(localGrinder, RepositoryEventSource.ACCOUNT_SYNC)
            }
        }

        response.updates.forEach { grinder ->
            val newGrinder = if (grinder.isBuiltIn) {
                // Only grind settings, creation and modification dates are tracked for built-in grinders.
                localGrindersMap[grinder.id]?.copy(
                    creationDate = grinder.creationDate,
                    modificationDate = grinder.modificationDate,
                    recipeCalvaRel = grinder.recipeCalvaRel
                )
            } else {
                grinder
            }
            newGrinder?.let { newGrinder ->
                if (localGrindersMap[grinder.id] != null) {
                    grinderRepository.updateGrinder(newGrinder, RepositoryEventSource.ACCOUNT_SYNC)
                } else {
                    grinderRepository.insertGrinder(newGrinder, RepositoryEventSource.ACCOUNT_SYNC)
                }
                // Keeps the map current so a repeated id in the same reply is updated rather than
                // inserted twice.
                localGrindersMap[newGrinder.id] = newGrinder
            }
        }
    }

    /**
     * Inner so it can assign the enclosing executor's field; each emitted value, including null,
     * overwrites the previous one.
     */
    inner class SyncVersionCollector : FlowCollector<Long?> {
        override suspend fun emit(value: Long?) {
            this@AccountSyncExecutor.syncVersion = value
        }
    }

    /**
     * Each emission replaces the whole list; entries are never merged here.
     */
    inner class PendingEventsCollector : FlowCollector<List<AccountSyncEntityEvent>> {
        override suspend fun emit(value: List<AccountSyncEntityEvent>) {
            this@AccountSyncExecutor.pendingEvents = value
        }
    }

    companion object {
        private const val TAG = "AccountSyncExecutor"

        /**
         * Builds a request object for calling the account sync service for a particular type entity.
         *
         * @param entity The type of entity that is being requested.
         * @param events A list of pending [AccountSyncEntityEvent]s; update events for [entity] are added to the
         * [ids] list and delete events for [entity] become the request's deletions.
         * @param ids The list of identifiers of entities to process.
         * @param items A collection of values representing entity instances.
         * @param idSelector Selects an identifier from a given entity instance.
         * @param creationDateSelector Selects a creation date.
         * @param modificationDateSelector Selects a modification date.
         */
        private fun <T> buildEntityRequest(
            entity: AccountSyncEntity,
            events: List<AccountSyncEntityEvent>,
            ids: List<String>,
            items: List<T>,
            idSelector: (item: T) -> String,
            creationDateSelector: (item: T) -> Date,
            modificationDateSelector: (item: T) -> Date,
        ): AccountSyncEntityRequest<T, String> {
            // If two items share an id, associateBy keeps the last one.
            val itemsByID = items.associateBy(idSelector)
            // Example: events UPDATE r1, DELETE r2 and UPDATE g1, with entity RECIPE and ids [r3],
            // give updateIDs {r1, r3} and deletions [r2]; g1 is filtered out here.
            val entityEvents = events.filter { it.entity == entity }
            // Merge the identifiers from pending update events into the provided list of identifiers.
            val updateIDs = entityEvents
                .filter { it.change == AccountSyncChange.UPDATE }
                .map { it.id }
                .toSet() + ids
            // Ids with no matching item, such as a pending update for an item no longer present,
            // are silently dropped. Duplicates were already removed by the set.
            val updates = updateIDs.mapNotNull { itemsByID[it] }
            // Deletion ids are sent even though no local item exists for them, and they are not
            // de-duplicated.
            val deletionIDs = entityEvents
                .filter { it.change == AccountSyncChange.DELETE }
                .map { it.id }
            // Metadata covers every item passed in, regardless of ids or events, so a Partial sync
            // still reports dates for the whole local set.
            val entityMetadata = items.map {
                AccountSyncEntityInfo(
                    id = idSelector(it),
                    creationDate = creationDateSelector(it),
                    modificationDate = modificationDateSelector(it)
                )
            }

            return AccountSyncEntityRequest(
                updates = updates,
                deletions = deletionIDs,
                has = entityMetadata
            )
        }
    }
}
