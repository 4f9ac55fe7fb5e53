/*
 * Builds RecipeLinkViewModel instances that share one injections provider.
 */
package app.recipe.linkcard

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.bratavia.aeromatic.ui.screens.modal.recipe.section.linkcard.RecipeLinkViewModelInjectionsProvider

class RecipeLinkViewModelFactory(
    private val provider: RecipeLinkViewModelInjectionsProvider
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {

        // Ignores modelClass and always returns a RecipeLinkViewModel; the cast is not verified
        // here.
        @Suppress("UNCHECKED_CAST")
        return RecipeLinkViewModel(provider) as T
    }
}
