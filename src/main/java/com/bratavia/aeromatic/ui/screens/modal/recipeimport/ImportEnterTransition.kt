package com.bratavia.aeromatic.ui.screens.modal.recipeimport

import androidx.compose.animation.EnterTransition
import app.util.EmailCredentialFactory
import r.q_2

/**
 * Takes its enter animation from EmailCredentialFactory, so changes made there apply here.
 */
object ImportEnterTransition: (q_2) -> EnterTransition? {
    override fun invoke(entry: q_2): EnterTransition? {
        return EmailCredentialFactory.enterTransition()
    }
}
