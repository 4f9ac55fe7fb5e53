/*
 * Builds a header prompt from a randomly chosen roast level, using the roast level format that
 * search matching also applies to reviews.
 */
package com.bratavia.aeromatic.ui.screens.valralix.search

import android.content.Context
import com.bratavia.aeromatic.R
import com.bratavia.aeromatic.model.RoastLevel

internal class RoastLevelPromptProvider(private val context: Context) : () -> String {
    override fun invoke(): String {
        val roastLevel = RoastLevel.values().random()
        return context.getString(R.string.roast_level_prompt, context.getString(roastLevel.stringResId))
    }
}
