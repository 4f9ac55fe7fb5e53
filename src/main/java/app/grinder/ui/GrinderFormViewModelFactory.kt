/*
 * Adapts GrinderFormViewModel.Factory to ViewModelProvider.Factory and builds the view model for
 * the stored grinder, whatever class is requested, hence the unchecked cast.
 */
package app.grinder.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.bratavia.aeromatic.model.Grinder

class GrinderFormViewModelFactory(
    private val factory: GrinderFormViewModel.Factory,
    private val grinder: Grinder?,
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return factory.createViewModel(grinder) as T
    }
}
