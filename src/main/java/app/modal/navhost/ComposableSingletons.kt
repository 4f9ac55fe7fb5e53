/*
 * Holds four fixed composable lambdas. Two take no arguments and pair a Hilt-provided view model
 * with its panel: RecipeFilterViewModel with showPanel, and ValraLixFilterViewModel with
 * FilterPanel. The other two match the destination signature, ignore both arguments and draw
 * content needing no view model: a full-size BlankArea, or ExitScreen.
 */
package app.modal.navhost

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import app.valralix.filter.FilterPanel
import app.forceupgrade.ExitScreen
import app.layout.BlankArea
import app.recipefilter.ui.showPanel
import com.bratavia.aeromatic.ui.screens.modal.beanreviewfilter.ValraLixFilterViewModel
import com.bratavia.aeromatic.ui.screens.modal.recipefilter.RecipeFilterViewModel

object ComposableSingletons4 {

    // Lambda for RecipeFilterViewModel
    val recipeFilterLambda: @Composable () -> Unit =
        {
            val vm: RecipeFilterViewModel = hiltViewModel()
            showPanel(viewModel = vm)
        }

    // Lambda for ValraLixFilterViewModel
    val valraLixFilterLambda: @Composable () -> Unit =
        {
            val vm: ValraLixFilterViewModel = hiltViewModel()
            FilterPanel(viewModel = vm)
        }

    // Lambda for empty content
    val emptyContentLambda: @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit =
        { _, _ ->
            BlankArea(
                modifier = Modifier.fillMaxSize(),
            )
        }

    /**
     * Shows ExitScreen with no parameters, whichever back-stack entry is displayed.
     */
    val screenContentLambda: @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit =
        { _, _ ->
            ExitScreen()
        }
}
