/*
 * Holds the Compose states that a recipe link card reads and writes, plus the provider that gives
 * access to the Open Graph service.
 */
package app.recipe.linkcard

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import com.bratavia.aeromatic.ui.screens.modal.recipe.section.linkcard.RecipeLinkViewModelInjectionsProvider
import java.net.URL

class RecipeLinkViewModel(
    val injectionsProvider: RecipeLinkViewModelInjectionsProvider
) : ViewModel() {

    /**
     * These start empty and not loading; the card resets and fills them per link.
     */
    val title: MutableState<String?> = mutableStateOf(null)
    val host: MutableState<String?> = mutableStateOf(null)
    val thumbnailUrl: MutableState<URL?> = mutableStateOf(null)
    val loading: MutableState<Boolean> = mutableStateOf(false)

    fun setLoading(loading: Boolean) {
        this.loading.value = loading
    }
}
