package app.modal.navhost

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import app.animation.NavContentScope
import app.valralix.filter.FilterPanel
import app.exitscreen.ExitScreen
import app.layout.BlankArea
import app.navigation.RouteEntry
import app.recipefilter.ui.RecipeFilterPanel
import com.bratavia.aeromatic.ui.screens.modal.beanreviewfilter.ValraLixFilterViewModel
import com.bratavia.aeromatic.ui.screens.modal.recipefilter.RecipeFilterViewModel

/**
 * Each lambda is created once in this object and reused by every caller.
 */
object ComposableSingletons4 {

    // Lambda for RecipeFilterViewModel
    val recipeFilterLambda: @Composable () -> Unit =
        {
            val vm: RecipeFilterViewModel = hiltViewModel()
            RecipeFilterPanel(filterViewModel = vm)
        }

    // Lambda for ValraLixFilterViewModel
    val valraLixFilterLambda: @Composable () -> Unit =
        {
            val vm: ValraLixFilterViewModel = hiltViewModel()
            FilterPanel(viewModel = vm)
        }

    // Lambda for empty content
    val emptyContentLambda: @Composable (NavContentScope, RouteEntry) -> Unit =
        { _, _ ->
            BlankArea(
                modifier = androidx.compose.foundation.layout.h_2.d(androidx.compose.ui.e_2.a_2.c, (1f)),
            )
        }

    /**
     * Ignores both the scope and the route entry; ExitScreen takes no arguments.
     */
    val screenContentLambda: @Composable (NavContentScope, RouteEntry) -> Unit =
        { _, _ ->
            ExitScreen()
        }
}
