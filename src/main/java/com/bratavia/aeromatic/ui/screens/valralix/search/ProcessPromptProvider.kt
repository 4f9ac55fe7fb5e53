/*
 * Builds a header prompt from a randomly chosen bean process, using the process prompt format that
 * search matching also applies to reviews.
 */
package com.bratavia.aeromatic.ui.screens.valralix.search

import android.content.Context
import com.bratavia.aeromatic.R
import com.bratavia.aeromatic.model.BeanProcess

internal class ProcessPromptProvider(private val context: Context) : () -> String {
    override fun invoke(): String {
        val process = BeanProcess.values().random()
        return context.getString(R.string.bean_review_process_prompt, context.getString(process.stringResId))
    }
}
