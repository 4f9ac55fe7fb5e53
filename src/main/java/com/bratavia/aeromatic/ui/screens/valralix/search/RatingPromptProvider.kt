/*
 * Builds a rating prompt with a random argument of 2, 3 or 4, since the until bound is exclusive.
 */
package com.bratavia.aeromatic.ui.screens.valralix.search

import android.content.Context
import com.bratavia.aeromatic.R
import kotlin.random.Random

internal class RatingPromptProvider(private val context: Context) : () -> String {
    override fun invoke(): String {
        return context.getString(R.string.bean_review_rating_prompt, Random.nextInt(from = 2, until = 5))
    }
}
