package com.bratavia.aeromatic.ui.screens.modal.recipeimport

import androidx.compose.animation.ExitTransition
import app.util.exitSlideTransition
import r.q_2

/**
 * Exit slide with the flag set to true; ImportFadeOutTransition passes false.
 */
object ImportFadeInTransition: (q_2) -> ExitTransition? {
    override fun invoke(entry: q_2): ExitTransition? {
        return exitSlideTransition(true)
    }
}
