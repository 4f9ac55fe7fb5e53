/*
 * Keeps account data synced through a SyncActionHandler and publishes progress as a SyncStatus
 * StateFlow. A sync can be started by start(), by the sync feature flags turning on, by the
 * pending-event list emitting, or by a local repository write being queued as a pending event.
 * performSync calls the handler once per run. It schedules a follow-up in 5 seconds while work
 * remains, or a retry of the same request in 10 seconds after a failure, up to MAX_RETRY_COUNT
 * retries. The fields syncInProgress, retryCount, savedEvents and syncJob are shared by all of
 * these triggers, and every sync requires started, a LoggedIn loginState and both flags.
 */
package app.sync

import android.util.Log
import app.flow.AccountState
import app.flow.LoginStateFlow
import app.recipe.repository.ReviewRepository
import app.recipe.repository.GrinderRepository
import app.recipe.repository.RecipeRepository
import app.subscription.SubscriptionManager
import com.bratavia.aeromatic.model.AccountSyncChange
import com.bratavia.aeromatic.model.AccountSyncEntity
import com.bratavia.aeromatic.model.AccountSyncEntityEvent
import com.bratavia.aeromatic.model.ValraLix
import com.bratavia.aeromatic.model.Grinder
import com.bratavia.aeromatic.model.Recipe
import com.bratavia.aeromatic.model.RepositoryEvent
import com.bratavia.aeromatic.model.RepositoryEventType
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.google.firebase.analytics.logEvent
import config.featureflag.FeatureFlag
import config.featureflag.FeatureFlagSource
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import sync.SyncStatus

/**
 * Collectors start as soon as an instance is built, because init calls initialize on the given
 * scope.
 */
class AccountSyncOrchestrator(
    private val accountSyncExecutor: SyncActionHandler,
    internal val accountSyncStateFlow: AccountSyncRepository,
    private val valraLixRepository: ReviewRepository,
    private val featureFlagManager: FeatureFlagSource,
    private val grinderRepository: GrinderRepository,
    internal val loginStateFlow: LoginStateFlow,
    private val recipeRepository: RecipeRepository,
    internal val subscriptionManager: SubscriptionManager,
    private val scope: CoroutineScope
) : SyncController {
    /**
     * Starts as UP_TO_DATE. It becomes SYNCING when a run begins and stays SYNCING through
     * follow-ups and retries until a run finishes up to date (UP_TO_DATE) or runs out of retries
     * (ERROR).
     */
    internal val syncState = MutableStateFlow(SyncStatus.UP_TO_DATE)
    private val syncStateReadOnly = syncState.asStateFlow()
    /**
     * Local copy of the pending events. New repository events are appended to it before the whole
     * list is pushed.
     */
    private var savedEvents: List<AccountSyncEntityEvent> = emptyList()
    /**
     * Number of failed attempts in a row. It is reset by a success, a follow-up, stop(), a skipped
     * launch or a run blocked by the guard.
     */
    private var retryCount = 0
    /**
     * Holds only the most recently launched or scheduled run. Cancelling it stops the current
     * chain of follow-ups and retries.
     */
    private var syncJob: Job? = null
    /**
     * Remembers the last flag value so a sync is launched only when syncing turns on. For example
     * false then true launches once; true then true launches nothing.
     */
    private var wasSyncEnabled = false
    internal var started = false
    /**
     * Stays true across scheduled follow-ups and retries. It is cleared only when the chain ends
     * or is stopped.
     */
    private var syncInProgress = false
    internal var loginState: AccountState = AccountState.Initial

    init {
        initialize()
    }

    override fun start() {
        launchNewSync(true)
    }

    fun initialize() {
        // Start a sync once account syncing becomes enabled
        scope.launch {
            featureFlagManager.updates.collect {
                if (isAccountSyncEnabled && !wasSyncEnabled) {
                    launchNewSync(false)
                }
                wasSyncEnabled = isAccountSyncEnabled
            }
        }
        scope.launch {
            LoginStateSubscription(this@AccountSyncOrchestrator).subscribe()
        }
        scope.launch {
            SubscriptionStatusSubscription(this@AccountSyncOrchestrator).subscribe()
        }
        scope.launch {
            accountSyncStateFlow.getAccountSyncEvents().distinctUntilChanged().collect { events ->
                savedEvents = events
                // While a chain is running, new pending events do not start a second one.
                if (!syncInProgress && events.isNotEmpty()) {
                    launchNewSync(false)
                }
            }
        }
        // Recipes and grinders use their id as the sync id; reviews use their uuid as a string.
        subscribeToRepository(recipeRepository.stateFlow, AccountSyncEntity.RECIPE) { recipe: Recipe -> recipe.id }
        subscribeToRepository(valraLixRepository.eventsFlow, AccountSyncEntity.BEAN_REVIEW) { review: ValraLix ->
            review.uuid.toString()
        }
        subscribeToRepository(grinderRepository.grinderEventsFlow, AccountSyncEntity.GRINDER) { grinder: Grinder ->
            grinder.id
        }
    }

    /**
     * Recomputed on each read, so a flag change counts at once. Both flags must be on.
     */
    private val isAccountSyncEnabled get() = with(featureFlagManager) {
        getBoolean(FeatureFlag.ACCOUNTS_ENABLED) && getBoolean(FeatureFlag.ACCOUNT_SYNCING_ENABLED)
    }

    override fun getStatus(): StateFlow<SyncStatus> = syncStateReadOnly

    override fun stop() {
        // Drops a scheduled retry or follow-up; the next trigger starts a fresh chain.
        syncJob?.cancel()
        syncJob = null
        updateState(syncInProgress = false, retryCount = 0)
    }

    internal fun launchNewSync(forceUpdate: Boolean) {
        when {
            syncInProgress -> {
                Log.d("AccountSyncOrchestrator", "Skipping sync since one is already in progress")
                // Resetting here gives a failing chain its full retry budget again when a new
                // trigger arrives.
                updateState(retryCount = 0)
            }

            // Returns quietly without changing any state when sync is not allowed.
            !started || loginState !is AccountState.LoggedIn || !isAccountSyncEnabled -> return
            else -> {
                // Drops any run still waiting in its delay, so only one chain is scheduled.
                syncJob?.cancel()
                syncJob = null
                syncJob = scope.launch {
                    // A forced sync syncs everything, otherwise only the pending changes are sent
                    performSync(
                        if (forceUpdate) SyncResult.Complete
                        else SyncResult.Partial(emptyList(), emptyList(), emptyList())
                    )
                }
            }
        }
    }

    fun scheduleSync(duration: Duration, syncResult: SyncResult) {
        // When performSync calls this, syncJob is the coroutine making the call. Cancelling it
        // only marks it; its remaining non-suspending code still runs while the new job takes
        // over.
        syncJob?.cancel()
        syncJob = scope.launch {
            // Cancellable, so stop() or a new launch during the wait drops this run.
            delay(duration)
            performSync(syncResult)
        }
    }

    private fun <T> subscribeToRepository(
        repositoryEvents: Flow<RepositoryEvent<T>>,
        entity: AccountSyncEntity,
        toSyncId: (T) -> String
    ) {
        scope.launch {
            // Writes the sync itself made are skipped, so they are not queued and pushed back.
            repositoryEvents.collect(RepositoryEventFilter<T> { event ->
                if (started && loginState != AccountState.LoggedOut &&
                    featureFlagManager.getBoolean(FeatureFlag.ACCOUNT_SYNCING_ENABLED)
                ) {
                    val change = when (event.type) {
                        // An insert is sent the same way as an update; the remote side sees only
                        // UPDATE or DELETE.
                        RepositoryEventType.UPDATE, RepositoryEventType.INSERT -> AccountSyncChange.UPDATE
                        RepositoryEventType.DELETE -> AccountSyncChange.DELETE
                    }
                    val entityEvent = AccountSyncEntityEvent(change, entity, toSyncId(event.item))
                    // Appends to the pending list, which is kept current until the events flow
                    // emits it. Storing it emits again, which can launch a sync.
                    savedEvents = savedEvents + entityEvent
                    accountSyncStateFlow.pushEvents(savedEvents)
                }
            })
        }
    }

    private companion object {
        private const val MAX_RETRY_COUNT = 3
    }

    /**
     * Null arguments leave a field unchanged, so callers can update one field without touching the
     * other.
     */
    @Synchronized
    private fun updateState(syncInProgress: Boolean? = null, retryCount: Int? = null) {
        syncInProgress?.let { this.syncInProgress = syncInProgress }
        retryCount?.let { this.retryCount = retryCount }
    }

    private suspend fun performSync(syncResult: SyncResult) {
        // Checked again because a scheduled run can fire after logout or after the flags turn off.
        if (!started || loginState !is AccountState.LoggedIn || !isAccountSyncEnabled) {
            updateState(syncInProgress = false, retryCount = 0)
            return
        }

        // Set before calling the handler so triggers that arrive during the call are skipped.
        updateState(syncInProgress = true)
        syncState.value = SyncStatus.SYNCING

        try {
            val nextState = accountSyncExecutor.handle(syncResult)
            // The result holds three change lists (recipes, reviews, grinders) plus a flag saying
            // whether more updates remain.
            val (newRecipeChanges, newReviewChanges, newGrinderChanges) = nextState
            if (
                newRecipeChanges.isEmpty()
                && newReviewChanges.isEmpty()
                && newGrinderChanges.isEmpty()
                && !nextState.hasMorePendingUpdates
            ) {
                Log.d("AccountSyncOrchestrator", "Sync succeeded, everything up-to-date")

                updateState(syncInProgress = false, retryCount = 0)
                syncState.value = SyncStatus.UP_TO_DATE
                Firebase.analytics.logEvent("sync_success") {}
            } else {
                // Need to continue syncing if more updates are needed!
                Log.d(
                    "AccountSyncOrchestrator",
                    "Sync succeeded, but more updates needed. Re-syncing in 5 seconds."
                )
                // syncInProgress stays true, so the follow-up belongs to the same chain.
                updateState(retryCount = 0)
                scheduleSync(
                    5.seconds, SyncResult.Partial(
                        newRecipeChanges, newReviewChanges, newGrinderChanges
                    )
                )
                Firebase.analytics.logEvent("sync_success_partial") {}
            }
        } catch (e: CancellationException) {
            // Rethrown so that a cancellation from stop() or a newer launch is not counted as a
            // failure and retried.
            throw e
        } catch (e: Exception) {
            // Example: the first attempt fails with count 0, so the count becomes 1 and a retry is
            // scheduled. The count grows to 3 after three more failures, so a failure at 3 sets
            // ERROR. That is four attempts in total.
            if (retryCount >= MAX_RETRY_COUNT) {
                Log.d(
                    "AccountSyncOrchestrator",
                    "Sync failed: ${e.localizedMessage}. Max retries reached."
                )
                updateState(syncInProgress = false, retryCount = 0)
                syncState.value = SyncStatus.ERROR
            } else {
                Log.d(
                    "AccountSyncOrchestrator",
                    "Sync failed: ${e.localizedMessage}. Retrying in 10 seconds."
                )
                updateState(retryCount = retryCount + 1)
                // Repeats the same request: Complete stays Complete, and a Partial keeps its
                // change lists.
                scheduleSync(10.seconds, syncResult)
            }
            e.printStackTrace()
            Firebase.analytics.logEvent("sync_error") {
                // Sends an empty message when the exception has none.
                param("message", e.localizedMessage ?: "")
            }
        }
    }
}
