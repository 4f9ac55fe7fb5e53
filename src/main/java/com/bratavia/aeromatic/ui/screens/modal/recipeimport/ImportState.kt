/*
 * The three states of an import: loading, idle, or finished with the imported recipe.
 */
package com.bratavia.aeromatic.ui.screens.modal.recipeimport

import com.bratavia.aeromatic.model.Recipe

sealed class ImportState {
    object LoadingState : ImportState()
    data class Imported(val recipe: Recipe) : ImportState()
    object IdleState : ImportState()
}
