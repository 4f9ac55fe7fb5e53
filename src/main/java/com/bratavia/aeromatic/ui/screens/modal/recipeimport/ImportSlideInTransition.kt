package com.bratavia.aeromatic.ui.screens.modal.recipeimport

import androidx.compose.animation.EnterTransition
import app.util.enterSlideTransition
import r.q_2

/**
 * Enter slide with the flag set to true; ImportSlideOutTransition passes false.
 */
object ImportSlideInTransition: (q_2) -> EnterTransition? {
    override fun invoke(entry: q_2): EnterTransition? {
        return enterSlideTransition(true)
    }
}
