package com.bratavia.aeromatic.ui.screens.modal.recipeimport

import androidx.compose.animation.EnterTransition
import app.util.enterSlideTransition
import r.q_2

/**
 * Enter slide with the flag set to false; ImportSlideInTransition passes true.
 */
object ImportSlideOutTransition: (q_2) -> EnterTransition? {
    override fun invoke(entry: q_2): EnterTransition? {
        return enterSlideTransition(false)
    }
}
