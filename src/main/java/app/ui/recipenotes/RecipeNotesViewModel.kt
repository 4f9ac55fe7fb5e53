/*
 * Holds the editable notes for one recipe and saves them through the repository.
 */
package app.ui.recipenotes

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.recipe.repository.RecipeRepository
import com.bratavia.aeromatic.model.Recipe
import com.bratavia.aeromatic.model.RepositoryEventSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RecipeNotesViewModel(
    private val recipeRepository: RecipeRepository,
    private val recipe: Recipe
) : ViewModel() {
    fun interface Factory {
        fun create(recipe: Recipe): RecipeNotesViewModel
    }

    /**
     * Null notes start as an empty string.
     */
    val notesState = mutableStateOf(recipe.notes ?: "")

    val savedState = mutableStateOf(false)

    /**
     * Trims now, so edits made after this call aren't part of this save; "  stir  " is stored as
     * "stir". The write runs on IO, then savedState is set on Main, and only when finish is true.
     */
    fun save(finish: Boolean) {
        val updated = recipe.copy(notes = notesState.value.trim())
        viewModelScope.launch(Dispatchers.IO) {
            recipeRepository.updateRecipe(updated, RepositoryEventSource.USER)
            withContext(Dispatchers.Main) {
                if (finish) {
                    savedState.value = true
                }
            }
        }
    }
}
