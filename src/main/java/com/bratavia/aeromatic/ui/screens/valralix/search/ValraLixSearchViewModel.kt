/*
 * Backs the review search screen. Three coroutines started in init write reviews, filter and sort
 * option into shared fields, and each arrival reruns applyFilters. That method sorts all reviews,
 * keeps those matching an active filter in filteredReviews, then rebuilds sections from the search
 * query and picks two header prompts. The Compose state fields are what the UI reads. Nothing in
 * this class observes searchQuery, so updateSections has to be called again after the query
 * changes.
 */
package com.bratavia.aeromatic.ui.screens.valralix.search

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.bratavia.aeromatic.R
import com.bratavia.aeromatic.model.ValraLix
import com.bratavia.aeromatic.model.ValraLixFilter
import com.bratavia.aeromatic.model.ValraLixListSection
import com.bratavia.aeromatic.model.ValraLixSortOption
import com.bratavia.aeromatic.model.ValraLixSortOptionKey
import x6.ValraLixDateComparator
import x6.ValraLixRoasterComparator
import x6.ValraLixStarsComparator
import app.flow.countFilters
import app.flow.matchesFilter
import app.flow.ValraLixFilterStore
import app.flow.defaultValraLixFilter
import app.flow.PersistedStateStore
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import app.recipe.repository.ReviewRepository
import app.grinder.labelFormatterFor
import app.grinder.sortReviews
import app.grinder.sortSections
import app.util2.toLocalDate

class ValraLixSearchViewModel(
    val valraLixFilterFlow: ValraLixFilterStore,
    private val valraLixRepository: ReviewRepository,
    private val persistedStateFlow: PersistedStateStore,
    application: Application
) : AndroidViewModel(application) {
    /**
     * Month and year only, so section labels and date search terms work at month granularity in
     * the default locale.
     */
    private val dateFormatter = DateTimeFormatter.ofPattern("MMM yyyy")

    internal var reviews: List<ValraLix> = emptyList()
    /**
     * Until the persisted option arrives, this is DATE with ascending false, so applyFilters
     * reverses the comparator order.
     */
    internal var sortOption: ValraLixSortOption = ValraLixSortOption(ValraLixSortOptionKey.DATE, false)
    /**
     * Sorted reviews that pass the filter; updateSections and updateHeader read only this list,
     * never reviews.
     */
    private var filteredReviews: List<ValraLix> = emptyList()
    internal var filter: ValraLixFilter = defaultValraLixFilter

    val searchQuery = mutableStateOf("")
    val sections = mutableStateOf<List<ValraLixListSection>>(emptyList())
    val isFilterActive = mutableStateOf(false)
    val isAscendingEnabled = mutableStateOf(true)
    val headerPair = mutableStateOf(Pair("", ""))

    /**
     * Reviews are collected on IO, while the other two collectors run on viewModelScope's Main
     * dispatcher; all three stop when the view model is cleared.
     */
    init {
        // Collect the reviews
        viewModelScope.launch(Dispatchers.IO) {
            valraLixRepository.reviewsFlow.collect(com.bratavia.aeromatic.ui.screens.valralix.search.ReviewListCollector(this@ValraLixSearchViewModel))
        }

        // Collect the filter
        viewModelScope.launch {
            valraLixFilterFlow.filter.collect(com.bratavia.aeromatic.ui.screens.valralix.search.FilterCollector(this@ValraLixSearchViewModel))
        }

        // Collect the sort options
        viewModelScope.launch {
            // distinctUntilChanged drops persisted-state updates whose sort option equals the
            // previous one, so other persisted changes trigger no re-sort.
            com.bratavia.aeromatic.ui.screens.valralix.search.SortOptionFlow(persistedStateFlow.stateFlow).distinctUntilChanged().collect(com.bratavia.aeromatic.ui.screens.valralix.search.SortOptionCollector(this@ValraLixSearchViewModel))
        }
    }

    fun currentQuery(): String = searchQuery.value

    fun updateSections() {
        val query = currentQuery()
        // An empty query yields no sections rather than every review.
        if (query.isEmpty()) {
            sections.value = emptyList()
            return
        }

        val application = getApplication<Application>()

        // A review matches when the query occurs case-insensitively in any listed field. Unnamed
        // reviews match the untitled label. A missing roast level, process or roast date gives an
        // empty string, which cannot match here because an empty query returned earlier.
        val filteredBySearchQuery = filteredReviews.filter { bean ->
            arrayOf(
                bean.name.ifEmpty { application.getString(R.string.bean_review_untitled) },
                bean.origin,
                bean.roaster,
                bean.roastLevel?.let { application.getString(R.string.roast_level_prompt, application.getString(it.stringResId)) } ?: "",
                bean.process?.let { application.getString(R.string.bean_review_process_prompt, application.getString(it.stringResId)) } ?: "",
                application.getString(R.string.bean_review_rating_prompt, bean.stars),
                bean.notes,
                bean.tastingNotes,
                bean.roaster,
                bean.roastDate?.format(dateFormatter) ?: "",
                bean.creationDate.toLocalDate().format(dateFormatter)
            ).any { it.contains(query, ignoreCase = true) }
        }

        // Organize the reviews into sections
        val getSectionName = sortOption.key.labelFormatterFor(dateFormatter, application)
        // A local extension so grouping and per-section filtering call the same label formatter.
        fun ValraLix.getSectionName() = getSectionName(this)
        // groupBy keys keep first-seen order; each section then re-collects its reviews by name
        // and sorts them, and sortSections orders the sections themselves.
        val sections = filteredBySearchQuery.groupBy { it.getSectionName() }.keys.map { sectionName ->
            ValraLixListSection(
                sectionName,
                filteredBySearchQuery.filter { it.getSectionName() == sectionName }
                    .sortReviews(sortOption.key, sortOption.ascending)
            )
        }.sortSections(sortOption.key, sortOption.ascending)
        this.sections.value = sections
    }

    /**
     * Picks two differing, non-empty header prompts from seven generators. The name, origin and
     * roaster generators return empty text when no filtered review has that field, and such draws
     * are retried.
     */
    fun updateHeader() {
        val application = getApplication<Application>()
        val randomRoastLevel = com.bratavia.aeromatic.ui.screens.valralix.search.RoastLevelPromptProvider(application)
        val randomProcess = com.bratavia.aeromatic.ui.screens.valralix.search.ProcessPromptProvider(application)
        val randomRating = com.bratavia.aeromatic.ui.screens.valralix.search.RatingPromptProvider(application)

        // Each entry is a lambda, so every pick draws a fresh random value.
        val dateStr =  { LocalDate.now().format(dateFormatter) }
        val beanName = { filteredReviews.filter { it.name.isNotEmpty() }.randomOrNull()?.name ?: "" }
        val origin = { filteredReviews.filter { it.origin.isNotEmpty() }.randomOrNull()?.origin ?: "" }
        val roaster = { filteredReviews.filter { it.roaster.isNotEmpty() }.randomOrNull()?.roaster ?: "" }

        val prompts = listOf(
            dateStr,
            beanName,
            origin,
            roaster,
            randomRoastLevel,
            randomProcess,
            randomRating
        )

        var randomPrompt1 = ""
        var randomPrompt2 = ""

        // Get the first non-empty prompt
        while (randomPrompt1.isEmpty()) {
            randomPrompt1 = prompts.random()()
        }

        // Get the second non-empty prompt and ensure it's different from the first one
        while (randomPrompt2.isEmpty() || randomPrompt2 == randomPrompt1) {
            randomPrompt2 = prompts.random()()
        }

        headerPair.value = Pair(randomPrompt1, randomPrompt2)
    }

    companion object {
        @JvmStatic
        internal fun applyFilters(model: ValraLixSearchViewModel) {
            with(model) {
                // 1. Sort the reviews
                val sortedReviews = reviews
                .let { allReviews ->
                    val sortOption = sortOption.key
                    // Each sort key maps to its own comparator; the result is always a new list,
                    // leaving reviews unchanged.
                    when (sortOption) {
                        ValraLixSortOptionKey.DATE -> allReviews.sortedWith(ValraLixDateComparator())
                        ValraLixSortOptionKey.RATING -> allReviews.sortedWith(ValraLixStarsComparator())
                        ValraLixSortOptionKey.ROASTER -> allReviews.sortedWith(ValraLixRoasterComparator())
                        }
                    }
                .let {
                    // For example, with DATE and ascending false, the date-sorted list is returned
                    // reversed.
                    if (sortOption.ascending) it else it.reversed()
                }

                // 2. Filter the reviews
                isFilterActive.value = filter.countFilters() > 0
                val filteredReviews =
                    if (isFilterActive.value) {
                        sortedReviews.filter { it.matchesFilter(filter) }
                    } else {
                        sortedReviews
                    }
                // Must be assigned before the calls below, because both read filteredReviews.
                this.filteredReviews = filteredReviews

                // 3. Update the sections and header
                updateSections()
                updateHeader()
            }
        }
    }

}
