package com.bratavia.aeromatic.ui.screens.modal.recipeimport

import androidx.compose.runtime.Composable
import m4.h_2
import m4.k_2
import m4.o0_2
import r.o

/**
 * Holds the model, route and callbacks so that every composition passes the same instances to
 * RecipeImportContent.
 */
class ImportRouteContent(
    private val model: RecipeImportViewModel,
    private val route: String,
    private val navController: o0_2,
    private val backStack: k_2,
    private val onPicked: (String) -> Unit
) {
    @Composable
    operator fun invoke(scope: o, entry: h_2) {
        RecipeImportContent(
            model,
            route,
            navController,
            backStack,
            onPicked,
        )
    }
}
