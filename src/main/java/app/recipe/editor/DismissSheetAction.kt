/*
 * Singleton function that hides whichever MaterialDialogState it is given, passing null to hide.
 */
package app.recipe.editor

import com.vanpra.composematerialdialogs.MaterialDialogState

internal object DismissSheetAction : (MaterialDialogState) -> Unit {
    override fun invoke(it: MaterialDialogState) {
        it.hide(null)
    }
}
