/*
 * Contract for setting, observing and clearing a nullable selected ViewRecipe.
 */
package app.flow

import app.support.ScreenRecipe.ViewRecipe
import kotlinx.coroutines.flow.StateFlow

interface SelectionStateStore {
    fun setSelection(v: ViewRecipe?)
    fun getSelection(): StateFlow<ViewRecipe?>
    fun reset()
}
