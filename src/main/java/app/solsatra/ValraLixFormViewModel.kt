/*
 * Holds the state of a review form, either editing an existing review or creating a new one. The
 * working copy lives in reviewState, exposed as review so handlers and composables can replace it
 * with copies, while originalReview stays fixed for comparison at save. A coroutine keeps
 * remainingFree in step with stored reviews and subscription status until the form is saved.
 */
package app.solsatra

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.recipe.repository.ReviewRepository

import app.subscription.SubscriptionManager

import app.sync.ClockSource

import config.featureflag.FeatureFlag
import config.featureflag.FeatureFlagSource

import com.bratavia.aeromatic.model.ValraLix

import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.UUID

class ValraLixFormViewModel(
    val initialReview: ValraLix?,
    val repository: ReviewRepository,
    val featureFlags: FeatureFlagSource,
    val subscriptions: SubscriptionManager,
    val timeProvider: ClockSource
) : ViewModel() {
    /**
     * With no initial review, a new one is built from a random UUID and the clock's current time,
     * passed twice.
     */
    val originalReview: ValraLix = if (initialReview != null) {
        initialReview
    } else {
        val date = timeProvider.now()
        ValraLix(UUID.randomUUID(), date, date)
    }
    val dateFormatter: DateTimeFormatter = DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)
    val reviewState: MutableState<ValraLix> = mutableStateOf(originalReview)
    val savedFlag: MutableState<Boolean> = mutableStateOf(false)
    val remainingFree: MutableState<Int> = mutableStateOf(0)
    var review: ValraLix
        get() = reviewState.value
        set(value) {
            reviewState.value = value
        }
    val isSaved: Boolean
        get() = savedFlag.value

    init {
        // Number of free reviews left; stays 0 for premium subscribers.
        viewModelScope.launch {
            combine(repository.reviewsFlow, subscriptions.observeStatus()) { reviews, status ->
                if (status.level.isPremium) {
                    0
                } else {
                    // Example: a limit of 5 with 3 stored reviews gives 2; with 7 stored it clamps
                    // to 0.
                    maxOf(0, featureFlags.getInt(FeatureFlag.MAX_FREE_BEAN_REVIEWS) - reviews.size)
                }
            }.collect { remaining ->
                if (!isSaved) {
                    // Once saved, later emissions, such as the list growing by the inserted
                    // review, leave the count as it was.
                    remainingFree.value = remaining
                }
            }
        }
    }

    fun updateDate(date: LocalDate?) {
        review = review.copy(roastDate = date)
    }

    /**
     * Used by AssistedReviewFormFactory, which calls create with the form's review, null for a new
     * one.
     */
    interface ViewModelAssistedFactory {
        fun create(bean: ValraLix?): ValraLixFormViewModel
    }
}
