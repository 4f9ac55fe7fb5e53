/*
 * Tests account sync on Robolectric in three parts. First, one AccountSyncExecutor round against a
 * local StandInServer that a second Retrofit client also writes to. Second,
 * AccountSyncOrchestrator's gating on sign-in and premium, and which repository writes it queues.
 * Third, how TimeProvider keeps the server clock offset. Repositories, sync state and auth are
 * real objects on the application context, sharing an IO scope that is cancelled after each test.
 */
package app.sync

import android.app.Application
import android.content.ContextWrapper
import android.content.res.Resources
import androidx.test.core.app.ApplicationProvider
import app.auth.FirebaseAuthService
import app.data.AccountService
import app.data.AccountWebService
import app.data.TimeSource
import app.flow.AuthStateHolder
import app.flow.SettingsStore
import app.recipe.repository.GrinderRepositoryImpl
import app.recipe.repository.RecipeRepositoryImpl
import app.recipe.repository.ReviewRepositoryImpl
import app.subscription.FeatureGatedSubscriptionManager
import app.subscription.TestBilling
import app.subscription.TestFlags
import com.bratavia.aeromatic.R
import com.bratavia.aeromatic.model.AccountSyncChange
import com.bratavia.aeromatic.model.AccountSyncEntity
import com.bratavia.aeromatic.model.AccountSyncEntityEvent
import com.bratavia.aeromatic.model.AccountSyncEntityRequest
import com.bratavia.aeromatic.model.AccountSyncRequest
import com.bratavia.aeromatic.model.Recipe
import com.bratavia.aeromatic.model.RepositoryEventSource.ACCOUNT_SYNC
import com.bratavia.aeromatic.model.RepositoryEventSource.USER
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.revenuecat.purchases.Purchases
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.jackson.JacksonConverterFactory
import stubs.server.StandInServer
import sync.SyncStatus
import java.time.Instant
import java.util.Date
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.SerializationFeature
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper

@RunWith(RobolectricTestRunner::class)
class AccountSyncTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * SupervisorJob keeps one failed child from cancelling the others. stop cancels the whole
     * scope after each test.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val clock = object : ClockSource {
        override fun now() = Date()
        override fun performSync() {}
    }
    private val recipes = RecipeRepositoryImpl(clock, context)
    private val reviews = ReviewRepositoryImpl(clock, context)
    private val grinders = GrinderRepositoryImpl(SettingsStore(context), clock, context, scope)
    private val syncState = DataStoreAccountSyncRepository(context)
    private val auth = FirebaseAuthService(context)

    /**
     * An empty request for one entity kind, with three empty lists, used for the kinds a call
     * leaves alone.
     */
    private fun <T> none() = AccountSyncEntityRequest<T, String>(emptyList(), emptyList(), emptyList())

    @After
    fun stop() = scope.cancel()

    /**
     * Polls condition every 20 ms and throws TimeoutCancellationException after 5000 ms, which
     * fails the test.
     */
    private suspend fun eventually(condition: () -> Boolean) = withTimeout(5000) {
        while (!condition()) delay(20)
    }

    @Test
    fun aRoundSendsLocalChangesAppliesTheServersUpdatesAndDeletionsAndAnswersNeeds() = runBlocking(Dispatchers.IO) {
        // Port 0 lets the server take any free port, read back through server.port.
        val server = StandInServer(0).apply { start() }
        val url = "http://127.0.0.1:${server.port}/"
        // A context whose resources answer base_url with the local server's address and pass every
        // other string id through. AccountService is built on this context.
        val serverContext = object : ContextWrapper(context) {
            override fun getResources() = object : Resources(context.assets, context.resources.displayMetrics, context.resources.configuration) {
                override fun getString(id: Int) = if (id == R.string.base_url) url else context.resources.getString(id)
            }
        }
        auth.signUp("sync@example.com", "secret1")
        val token = "Bearer ${auth.getIdToken()}"
        // A second client plays the other device and writes straight to the server. Its Jackson
        // mapper writes dates as text and ignores unknown fields.
        val otherDevice = Retrofit.Builder().baseUrl(url)
            .addConverterFactory(JacksonConverterFactory.create(jacksonObjectMapper().disable(SerializationFeature.WRITE_DATES_AS_TIMESTAMPS)
                .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)))
            .build().create(AccountWebService::class.java)
        val remote = Recipe("remote", Date(1000), Date(2000), "From the other phone")
        // The other device uploads remote and deletes gone before this device syncs.
        otherDevice.syncUserData(token, AccountSyncRequest(AccountSyncEntityRequest(listOf(remote), listOf("gone"), emptyList()), none(), none(), null))
        // Three local recipes, all written as USER changes.
        listOf("local", "gone", "kept").forEach { recipes.insertRecipe(Recipe(it, Date(1000), Date(3000), it), USER) }

        val executor = AccountSyncExecutor(AccountService(auth, serverContext), syncState, reviews, grinders, recipes, scope)
        // The Partial result names only local. The round sends it and applies the server's update
        // and deletion here.
        val result = executor.handle(SyncResult.Partial(listOf("local"), emptyList(), emptyList()))

        assertEquals("From the other phone", recipes.findById("remote")?.title)
        assertNull(recipes.findById("gone"))
        // kept is on the device but not on the server, so it is listed in recipeNeeds. local was
        // just sent and gone was deleted, so neither is listed.
        assertEquals(listOf(true, false, false), listOf("kept", "local", "gone").map { it in result.recipeNeeds })
        // An empty request from the other device returns the server's current updates, which must
        // now include local.
        val onServer = otherDevice.syncUserData(token, AccountSyncRequest(none(), none(), none(), null))
        assertTrue(onServer.recipes.updates.any { it.id == "local" })
        server.stop()
    }

    @Test
    fun syncIsOffWhenNotPremiumOrSignedOutAndOnlyPaidBillingOpensIt() = runBlocking(Dispatchers.IO) {
        // Firebase is initialised only if no app exists yet in this process.
        if (FirebaseApp.getApps(context).isEmpty()) FirebaseApp.initializeApp(context, FirebaseOptions.Builder().setApplicationId("1:1:android:1").setApiKey("key").setProjectId("aeromatic").build())
        var rounds = 0
        val handler = object : SyncActionHandler {
            // Counts rounds and returns an empty result, so the orchestrator runs without a
            // server.
            override suspend fun handle(action: SyncResult) = AccountSyncResult(emptyList(), emptyList(), emptyList(), false).also { rounds++ }
        }
        val subscriptions = FeatureGatedSubscriptionManager(context, TestFlags(), scope)
        subscriptions.observeStatus()
        auth.signOut()
        // Built while signed out.
        val orchestrator = AccountSyncOrchestrator(handler, syncState, reviews, TestFlags(), grinders, AuthStateHolder(auth), recipes, subscriptions, scope)

        auth.signUp("unpaid@example.com", "secret1")
        orchestrator.start()
        // Signed in, before billing is set paid: the status must reach DISABLED.
        eventually { orchestrator.getStatus().value == SyncStatus.DISABLED }
        auth.signOut()
        Purchases.sharedInstance = TestBilling(paid = true)
        subscriptions.refreshStatus()
        orchestrator.start()
        delay(300)
        // Premium but signed out: after a fresh start and 300 ms, no round has run.
        assertEquals(0, rounds)

        auth.signIn("unpaid@example.com", "secret1")
        // Signing back in while premium lets exactly one round run and the status reach
        // UP_TO_DATE.
        eventually { rounds == 1 && orchestrator.getStatus().value == SyncStatus.UP_TO_DATE }
        // The sync's own writes are not queued again; the user's are.
        recipes.insertRecipe(Recipe("pulled"), ACCOUNT_SYNC)
        recipes.insertRecipe(Recipe("mine"), USER)
        // Waits for the first non-empty event list. Only the USER insert may appear in it.
        val queued = syncState.getAccountSyncEvents().first { it.isNotEmpty() }
        assertEquals(listOf(AccountSyncEntityEvent(AccountSyncChange.UPDATE, AccountSyncEntity.RECIPE, "mine")), queued)
    }

    @Test
    fun theServerClockOffsetIsKeptEitherWayOnlyWhenLarge() {
        // Server times 5 minutes behind, 5 ahead and 1 behind the device, taken one per
        // performSync.
        val serverTimes = ArrayDeque(listOf(-5L, 5L, -1L).map { Instant.now().plusSeconds(it * 60) })
        val server = object : TimeSource {
            override suspend fun fetchCurrentTime() = serverTimes.removeFirst()
        }
        val provider = TimeProvider(server, TestFlags(), CoroutineScope(Dispatchers.Unconfined))
        // Expected offsets in minutes. -5 and 5 are kept, while the 1-minute offset is dropped and
        // the clock reads 0, so the threshold lies above one minute and at most five.
        listOf(-5L, 5L, 0L).forEach { minutes ->
            provider.performSync()
            // The offset in whole seconds between provider.now() and the device clock, rounded; -5
            // minutes gives -300.
            assertEquals(minutes * 60, Math.round((provider.now().time - Date().time) / 1000.0))
        }
    }
}
