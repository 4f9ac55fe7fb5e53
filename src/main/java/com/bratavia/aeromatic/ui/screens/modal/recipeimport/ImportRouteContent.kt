/*
 * Holds the import screen's model, route, controllers and pick callback, so its composable body
 * can be passed around as a value. Invoking it renders RecipeImportContent with those stored
 * values and ignores the animation scope and back-stack entry it receives.
 */
package com.bratavia.aeromatic.ui.screens.modal.recipeimport

import androidx.compose.runtime.Composable
import androidx.compose.animation.AnimatedContentScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

class ImportRouteContent(
    private val model: RecipeImportViewModel,
    private val route: String,
    private val navController: NavHostController,
    private val backStack: NavHostController,
    private val onPicked: (String?) -> Unit
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        RecipeImportContent(
            model,
            route,
            navController,
            backStack,
            onPicked,
        )
    }
}
