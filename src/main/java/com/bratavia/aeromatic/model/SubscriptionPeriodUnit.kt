/*
 * Names the billing period units and maps each one to a singular and a plural string resource for
 * display.
 */
package com.bratavia.aeromatic.model

import com.bratavia.aeromatic.R

enum class SubscriptionPeriodUnit {
    DAY,
    WEEK,
    MONTH,
    YEAR;

    val stringResId: Int
        get() {
            // This when is exhaustive over the enum, so a new unit will not compile until both
            // resource getters handle it.
            return when (this) {
                DAY -> R.string.subscription_period_day
                WEEK -> R.string.subscription_period_week
                MONTH -> R.string.subscription_period_month
                YEAR -> R.string.subscription_period_year
            }
        }

    /**
     * A separate plural resource lets callers choose the wording by count, such as singular for 1
     * month and plural for 3 months.
     */
    val pluralStringResId: Int
        get() {
            return when (this) {
                DAY -> R.string.subscription_period_day_plural
                WEEK -> R.string.subscription_period_week_plural
                MONTH -> R.string.subscription_period_month_plural
                YEAR -> R.string.subscription_period_year_plural
            }
        }
}
