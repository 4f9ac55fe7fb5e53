package app.modal.navhost

import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.SnackbarResult
import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ImportRecipeCallback(
	val navigator: NavHostController,
	val scope: CoroutineScope,
	val sheetState: SnackbarHostState,
	val sourceId: String,
	val targetId: String
): Function1<String?, Unit> {
	
	/**
	 * popBackStack() runs on every call, null included; only a non-null recipeId goes further.
	 */
	override fun invoke(recipeId: String?) {
		navigator.popBackStack()
		recipeId?.let { id ->
			scope.launch {
				// Runs inside scope.launch, so anything after it happens in the coroutine, not
				// during this call.
				val result = sheetState.showSnackbar(sourceId, targetId, duration = SnackbarDuration.Short)
				// Opens the import route only when the snackbar's action was taken; id "7" gives
				// "recipes/IMPORT/7".
				if (result == SnackbarResult.ActionPerformed) {
					val routeString = "recipes/IMPORT/$id"
					navigator.navigate(routeString)
				}
			}
		}
	}
	
}
