package app.solsatra

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.bratavia.aeromatic.model.ValraLix

class AssistedReviewFormFactory(val factory: ValraLixFormViewModel.ViewModelAssistedFactory, val review: ValraLix?) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is ignored, so the cast holds only when ValraLixFormViewModel is requested.
        return factory.create(review) as T
    }
}
