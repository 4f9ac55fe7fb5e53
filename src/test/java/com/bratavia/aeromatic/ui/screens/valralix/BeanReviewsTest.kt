/*
 * Tests the bean-review list, search, form and edit view models with a fixed clock, a flag source
 * that knows only the free-review limit, and a subscription whose status the test can change. The
 * list and search tests use an in-memory Reviews repository and a ValraLixFilterStore that the
 * test drives directly; the last test goes through the real ReviewRepositoryImpl. Work that lands
 * on IO is awaited with waitFor, while main-dispatcher work runs eagerly on the unconfined test
 * dispatcher.
 */
package com.bratavia.aeromatic.ui.screens.valralix

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.flow.PersistedStateStoreImpl
import app.flow.ValraLixFilterStore
import app.recipe.repository.ReviewRepository
import app.recipe.repository.ReviewRepositoryImpl
import app.solsatra.SaveReviewCoroutine
import app.solsatra.ValraLixFormViewModel
import app.subscription.SubscriptionManager
import app.sync.ClockSource
import com.bratavia.aeromatic.model.BeanProcess
import com.bratavia.aeromatic.model.RepositoryEventSource
import com.bratavia.aeromatic.model.SubscriptionLevel
import com.bratavia.aeromatic.model.SubscriptionStatus
import com.bratavia.aeromatic.model.ValraLix
import com.bratavia.aeromatic.ui.screens.modal.valralix.editbeanreview.EditValraLixViewModel
import com.bratavia.aeromatic.ui.screens.valralix.search.ValraLixSearchViewModel
import config.featureflag.FeatureFlag
import config.featureflag.FeatureFlagSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class BeanReviewsTest {
    private val application = ApplicationProvider.getApplicationContext<Application>()
    private val clock = object : ClockSource {
        override fun now() = Date(1_700_000_000_000)
        override fun performSync() {}
    }
    private val flags = object : FeatureFlagSource {
        override val updates = MutableSharedFlow<Unit>()
        // Only the free bean-review limit is known, as 2; any other key throws with its name, so
        // an unexpected flag read fails the test.
        override fun getInt(key: FeatureFlag) = if (key == FeatureFlag.MAX_FREE_BEAN_REVIEWS) 2 else error(key)
        override fun getBoolean(key: FeatureFlag) = error(key)
        override fun isOverridden(key: FeatureFlag) = error(key)
        override suspend fun setOverride(key: FeatureFlag, value: String?) = error(key)
        override fun getString(key: FeatureFlag) = error(key)
    }
    /**
     * A state flow, so the first test can switch the user to an active premium status partway
     * through.
     */
    private val status = MutableStateFlow(SubscriptionStatus(SubscriptionLevel.NONE, null, false))
    /**
     * Every member but observeStatus is delegated to a reflection proxy that throws with the
     * called method's name.
     */
    private val subscriptions = object : SubscriptionManager by unpaid() {
        override fun observeStatus() = status
    }

    /** Only observeStatus is read by the bean-review screens. */
    private fun unpaid(): SubscriptionManager =
        java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SubscriptionManager::class.java)) { _, method, _ -> error(method.name) } as SubscriptionManager

    /**
     * Each review has an 'o' in its name and roaster, so a search for 'o' matches both; stars (5
     * and 3) and process tell them apart in the filters.
     */
    private val kenya = ValraLix(UUID.randomUUID(), name = "Gatomboya", origin = "Kenya", roaster = "north", process = BeanProcess.WASHED, stars = 5)
    private val brazil = ValraLix(UUID.randomUUID(), name = "Cerrado", origin = "Brazil", roaster = "South", process = BeanProcess.NATURAL, stars = 3)

    /**
     * reviewsFlow is public so tests can replace the list; inserts append, while updates and
     * deletes leave it unchanged.
     */
    private class Reviews(reviews: List<ValraLix>) : ReviewRepository {
        override val eventsFlow = MutableSharedFlow<com.bratavia.aeromatic.model.RepositoryEvent<ValraLix>>()
        override val reviewsFlow = MutableStateFlow(reviews)
        override fun getReview(id: UUID) = reviewsFlow.value.find { it.uuid == id }
        override fun getAllReviews() = reviewsFlow.value
        override suspend fun insertReview(review: ValraLix, source: RepositoryEventSource) { reviewsFlow.value += review }
        override suspend fun updateReview(review: ValraLix, source: RepositoryEventSource) {}
        override suspend fun deleteReview(review: ValraLix, source: RepositoryEventSource) {}
    }

    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun tearDown() = Dispatchers.resetMain()

    /**
     * Checks the condition every 10 ms on the calling thread and gives up after five seconds with
     * a timeout exception that fails the test.
     */
    private fun waitFor(condition: () -> Boolean) = runBlocking { withTimeout(5_000) { while (!condition()) delay(10) } }

    @Test
    fun listFiltersCountsAndKeepsTheFreeLimitForAnUnpaidUser() {
        val store = ValraLixFilterStore()
        val reviews = Reviews(listOf(kenya, brazil))
        val viewModel = ValraLixListViewModel(reviews, store, flags, PersistedStateStoreImpl(application), subscriptions, application)
        assertEquals(setOf(kenya, brazil), viewModel.sections.value.flatMap { it.beanReviews }.toSet())

        store.updateProcesses(setOf(BeanProcess.WASHED))
        store.updateStars(setOf(5))
        // WASHED and 5 stars together leave only kenya.
        assertEquals(listOf(kenya), viewModel.sections.value.flatMap { it.beanReviews })
        // valraLixCount reads 2 after the process and star filters are set and 0 after
        // clearFilter.
        assertEquals(2, viewModel.valraLixCount.value)
        store.updateStars(setOf(4))
        // Switching stars to 4 matches neither review, and no empty section is kept.
        assertTrue(viewModel.sections.value.isEmpty())
        viewModel.clearFilter()
        assertEquals(0, viewModel.valraLixCount.value)
        assertEquals(2, viewModel.sections.value.flatMap { it.beanReviews }.size)

        // Two reviews reach the free limit of two: an unpaid user is sent to the paywall.
        assertFalse(viewModel.canAddValraLix.value)
        // In these cases remainingFree is the limit minus the stored reviews: 2 − 2 = 0 here, and
        // 2 − 1 = 1 once brazil is dropped.
        assertEquals(0, ValraLixFormViewModel(null, reviews, flags, subscriptions, clock).remainingFree.value)
        reviews.reviewsFlow.value = listOf(kenya)
        assertTrue(viewModel.canAddValraLix.value)
        assertEquals(1, ValraLixFormViewModel(null, reviews, flags, subscriptions, clock).remainingFree.value)
        reviews.reviewsFlow.value = listOf(kenya, brazil)
        // An active premium status allows adding even with two reviews at the limit.
        status.value = SubscriptionStatus(SubscriptionLevel.PREMIUM, null, true)
        assertTrue(viewModel.canAddValraLix.value)
    }

    @Test
    fun searchMatchesAnyShownFieldWithinTheFilter() {
        val store = ValraLixFilterStore()
        val viewModel = ValraLixSearchViewModel(store, Reviews(listOf(kenya, brazil)), PersistedStateStoreImpl(application), application)
        // Upper case still matches the origin Kenya.
        viewModel.searchQuery.value = "KENYA"
        // The reviews arrive on IO; until then the query finds nothing.
        waitFor { viewModel.updateSections(); viewModel.sections.value.isNotEmpty() }
        assertEquals(listOf(kenya), viewModel.sections.value.flatMap { it.beanReviews })

        viewModel.searchQuery.value = "o"
        viewModel.updateSections()
        assertEquals(2, viewModel.sections.value.flatMap { it.beanReviews }.size)
        // Changing the store re-filters the current results without another updateSections call:
        // only brazil has 3 stars.
        store.updateStars(setOf(3))
        assertTrue(viewModel.isFilterActive.value)
        assertEquals(listOf(brazil), viewModel.sections.value.flatMap { it.beanReviews })

        // An empty query clears the sections instead of listing every review.
        viewModel.searchQuery.value = ""
        viewModel.updateSections()
        assertTrue(viewModel.sections.value.isEmpty())
    }

    @Test
    fun reviewIsAddedEditedAndDeletedThroughTheRepository() = runBlocking(Dispatchers.IO) {
        val repository = ReviewRepositoryImpl(clock, application)
        // A null review starts a new one, whose uuid is read after saving.
        val add = ValraLixFormViewModel(null, repository, flags, subscriptions, clock)
        add.review = add.review.copy(name = "Gatomboya", stars = 4)
        SaveReviewCoroutine(add).save()
        assertTrue(add.isSaved)
        val id = add.review.uuid
        assertEquals(add.review, repository.getReview(id))

        val edit = ValraLixFormViewModel(repository.getReview(id), repository, flags, subscriptions, clock)
        edit.review = edit.review.copy(stars = 5)
        SaveReviewCoroutine(edit).save()
        // Saving an edit stamps modificationDate from the clock, so the expected value is the
        // edited review with the fixed instant.
        assertEquals(edit.review.copy(modificationDate = clock.now()), repository.getReview(id))

        val delete = EditValraLixViewModel(repository)
        delete.loadReview(id)
        // loadReview fills reviewState asynchronously, so deletion waits until the review is
        // there.
        waitFor { delete.reviewState.value != null }
        delete.deleteReview()
        waitFor { delete.isSaving.value }
        assertNull(repository.getReview(id))
    }
}
