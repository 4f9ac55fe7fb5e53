/*
 * Holds the state for a list of reviews that is filtered, grouped into titled sections and sorted.
 * Four collectors started in init write the reviews, filter, sort option and premium flag into
 * private fields. The review, filter and sort collectors each rebuild the sections, and the review
 * and premium collectors recheck the add limit, so the published state follows whichever input
 * changed last. buildSections keeps the reviews that match the filter, groups them under a header
 * label chosen by the sort key, sorts each group and then orders the groups. A chosen sort is
 * written to persisted state and takes effect only when it comes back through that store's flow.
 */
package com.bratavia.aeromatic.ui.screens.valralix

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import app.flow.ValraLixFilterStore
import app.flow.PersistedStateStore
import app.flow.defaultValraLixFilter
import app.grinder.labelFormatterFor
import app.grinder.sortReviews
import app.grinder.sortSections
import app.recipe.repository.ReviewRepository
import app.subscription.SubscriptionManager
import app.flow.countFilters
import app.flow.matchesFilter
import com.bratavia.aeromatic.model.ValraLix
import com.bratavia.aeromatic.model.ValraLixFilter
import com.bratavia.aeromatic.model.ValraLixListSection
import com.bratavia.aeromatic.model.ValraLixSortOption
import com.bratavia.aeromatic.model.ValraLixSortOptionKey
import config.featureflag.FeatureFlag
import config.featureflag.FeatureFlagSource
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.format.DateTimeFormatter
import javax.inject.Inject
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import valralix.AddValraLixClick
import valralix.ResetListAction

@HiltViewModel
class ValraLixListViewModel @Inject constructor(
    private val valraLixRepository: ReviewRepository,
    val valraLixFilterFlow: ValraLixFilterStore,
    private val featureFlagManager: FeatureFlagSource,
    private val persistedStateFlow: PersistedStateStore,
    private val subscriptionManager: SubscriptionManager,
    application: Application
) : AndroidViewModel(application) {

    /**
     * Month-and-year pattern handed to labelFormatterFor when building section headers.
     */
    private val dateFormatter = DateTimeFormatter.ofPattern("MMM yyyy")

    private var isPremium: Boolean = false
    /**
     * Sorting starts by date, descending, until the persisted sort option is first emitted.
     */
    private var sortOption = ValraLixSortOption(ValraLixSortOptionKey.DATE, ascending = false)
    var beanReviews: List<ValraLix> = emptyList()
        private set
    private var filter: ValraLixFilter = defaultValraLixFilter


    val sections = mutableStateOf<List<ValraLixListSection>>(emptyList())
    val valraLixCount = mutableStateOf<Int>(0)
    val sortAscending = mutableStateOf(true)
    val canAddValraLix = mutableStateOf(true)
    /** True until the stored reviews first arrive. */
    val isLoading = mutableStateOf(true)

    init {
        // Rebuild the list whenever the stored reviews change
        viewModelScope.launch {
            valraLixRepository.reviewsFlow.collect { flow ->
                beanReviews = flow
                // Cleared on the first emission, even when the list is empty.
                isLoading.value = false
                buildSections()
                updateLimitReached()
            }
        }
        // Keep filters in sync without debounce
        viewModelScope.launch {
            valraLixFilterFlow.filter.collect {
                filter = it
                // Exposes the number of active filters, as counted by the filter itself.
                valraLixCount.value = it.countFilters()
                buildSections()
            }
        }
        // Keep sort in sync, buffered
        viewModelScope.launch {
            persistedStateFlow.stateFlow.map { it.sortOption }.buffer().collect {
                sortOption = it
                // Only the ROASTER key is reported as ascending, and this flag does not read
                // sortOption.ascending.
                sortAscending.value = sortOption.key != ValraLixSortOptionKey.ROASTER
                buildSections()
            }
        }

        viewModelScope.launch {
            subscriptionManager.observeStatus().collect {
                // Premium status alone can lift the add limit, so the limit is rechecked on every
                // status emission.
                isPremium = it.level.isPremium
                updateLimitReached()
            }
        }
    }

    private fun buildSections() {
        val context = getApplication<Application>()
        val key = sortOption.key
        // headerFor maps each review to its section title for the current sort key.
        val headerFor = key.labelFormatterFor(dateFormatter, context)

        val filteredReviews = beanReviews
            .filter { it.matchesFilter(filter) }

        val reviewsByLabel: Map<String, List<ValraLix>> = filteredReviews
            .groupBy { headerFor(it) }

        // The keys of groupBy keep first-appearance order, so sections start in filtered-review
        // order before sortSections reorders them.
        val groups = filteredReviews.groupBy { headerFor(it) }.keys
            .map { label ->
                ValraLixListSection(
                    title = label,
                    beanReviews = reviewsByLabel[label]?.sortReviews(
                        sortOption = sortOption.key,
                        ascending = sortOption.ascending
                    ).orEmpty()
                )
            }
            .sortSections(sortOption.key, sortOption.ascending)

        sections.value = groups
    }

    /** Opens the add screen, or the paywall once the free reviews are used up. */
    fun onAddValraLix(navigator: NavController) = AddValraLixClick(this, navigator)()

    fun clearFilter() = ResetListAction(this)()

    /** Persists the chosen key with the current direction; the sort comes back through stateFlow. */
    fun selectSortOption(key: ValraLixSortOptionKey) {
        viewModelScope.launch {
            persistedStateFlow.updateValraLixSortOption(sortOption.copy(key = key))
        }
    }

    private fun updateLimitReached() {
        val maxBeanReviews = featureFlagManager.getInt(FeatureFlag.MAX_FREE_BEAN_REVIEWS)
        // Free users may add reviews only while below the flag value. With a limit of 5, four
        // reviews allow an add, but a fifth blocks it because 5 is not less than 5.
        val canAddValraLix = isPremium || beanReviews.size < maxBeanReviews
        this.canAddValraLix.value = canAddValraLix
    }
}
