/*
 * Composable route for importing a web recipe. It reads the "webRecipeID" argument and renders
 * nothing when it is absent. Otherwise it builds RecipeImportNavHost from a Hilt-provided
 * RecipeImportViewModel, the navigator, the ID, and an ImportRecipeCallback. That callback carries
 * the coroutine scope, the snackbar state and two localized snackbar strings captured during
 * composition.
 */
package app.modal.navhost

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.bratavia.aeromatic.R
import com.bratavia.aeromatic.ui.screens.modal.recipeimport.RecipeImportViewModel
import com.bratavia.aeromatic.ui.screens.modal.recipeimport.RecipeImportNavHost
import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine scope and snackbar state are held so that the import callback can act after
 * composition, outside this route's own lifecycle.
 */
internal class RecipeImportScreenRoute(private val navigator: NavHostController, private val scope: CoroutineScope, private val snackbarState: SnackbarHostState) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        val arguments = entry.arguments
        val value = arguments?.getString("webRecipeID")
        if (value != null) {
            val navigator = this.navigator
            // this.scope is needed because inside invoke the name scope refers to the
            // AnimatedContentScope parameter, which shadows the CoroutineScope field.
            val scope = this.scope
            val snackbarState = this.snackbarState
            // Both strings are resolved here during composition because stringResource is
            // composable and cannot be called later from inside the callback.
            val successMessage = stringResource(R.string.recipe_import_success)
            val actionLabel = stringResource(R.string.snackbar_action_view)
            RecipeImportNavHost(
                hiltViewModel<RecipeImportViewModel>(
                    requireNotNull(LocalViewModelStoreOwner.current) { "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner" },
                ),
                navigator,
                value,
                ImportRecipeCallback(
                    navigator,
                    scope,
                    snackbarState,
                    successMessage,
                    actionLabel,
                ),
            )
        }
    }
}
