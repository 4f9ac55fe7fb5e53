/*
 * Returns the form view model for the current ViewModelStoreOwner, building it through the main
 * view model's assisted factory with the given review on first creation.
 */
package app.solsatra

import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.viewModel

import app.support.obtainMainViewModel

import com.bratavia.aeromatic.model.ValraLix

@Composable
fun rememberViewModel(review: ValraLix?): ValraLixFormViewModel {
    val assistedFactory = obtainMainViewModel().valraLixFormViewModelFactory()
    return viewModel<ValraLixFormViewModel>(
        factory = AssistedReviewFormFactory(assistedFactory, review)
    )
}
