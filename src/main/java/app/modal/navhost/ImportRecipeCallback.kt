package app.modal.navhost

import g0.c4_2
import g0.k4_2
import g0.v4_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import m4.k_2
import m4.o0_2

class ImportRecipeCallback(
	val navigator: o0_2,
	val scope: CoroutineScope,
	val sheetState: k4_2,
	val sourceId: String,
	val targetId: String
): Function1<String?, Unit> {
	
	/**
	 * l() runs on every call, null included; only a non-null recipeId goes further.
	 */
	override fun invoke(recipeId: String?) {
		navigator.l()
		recipeId?.let { id ->
			scope.launch {
				// Runs inside scope.launch, so anything after it happens in the coroutine, not
				// during this call.
				val result = sheetState.a(sourceId, targetId, c4_2.Short)
				// Opens the import route only for the second v4_2 constant; id "7" gives
				// "recipes/IMPORT/7".
				if (result == v4_2.values()[1]) {
					val routeString = "recipes/IMPORT/$id"
					k_2.k(navigator, routeString, null, 6)
				}
			}
		}
	}
	
}
