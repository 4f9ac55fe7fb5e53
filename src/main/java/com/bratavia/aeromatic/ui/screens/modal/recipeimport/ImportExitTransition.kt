package com.bratavia.aeromatic.ui.screens.modal.recipeimport

import androidx.compose.animation.ExitTransition
import app.util.EmailCredentialFactory
import r.q_2

/**
 * Takes its exit animation from EmailCredentialFactory, so changes made there apply here.
 */
object ImportExitTransition: (q_2) -> ExitTransition? {
    override fun invoke(entry: q_2): ExitTransition? {
        return EmailCredentialFactory.exitTransition()
    }
}
