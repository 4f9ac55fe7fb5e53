package app.recipe.editor

import app.dialog.a0_2

/**
 * A singleton with no state, so one instance serves every caller.
 */
internal object DismissSheetAction : (a0_2) -> Unit {
    override fun invoke(it: a0_2) {
        it.b(null)
    }
}
