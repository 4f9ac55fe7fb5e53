/*
 * Keeps the currently selected ViewRecipe in memory as state that starts as null. setSelection and
 * reset write it, and getSelection exposes it for observers.
 */
package app.flow

import app.support.ScreenRecipe.ViewRecipe
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class SelectionStateHolder : SelectionStateStore {
    private val selectionState = MutableStateFlow<ViewRecipe?>(null)

    /**
     * A read-only view, so holders of it can only change the selection through setSelection or
     * reset.
     */
    private val selectionFlow: StateFlow<ViewRecipe?> = selectionState.asStateFlow()

    override fun setSelection(v: ViewRecipe?) {
        selectionState.value = v
    }

    override fun getSelection(): StateFlow<ViewRecipe?> = selectionFlow
    override fun reset() {
        selectionState.value = null
    }
}
