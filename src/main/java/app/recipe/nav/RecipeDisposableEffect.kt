/*
 * A disposal callback that asks the view model's review manager to request a review on the given
 * activity, but only when hasReviewed currently holds true.
 */
package app.recipe.nav

import android.app.Activity
import com.bratavia.aeromatic.ui.screens.modal.recipe.RecipeViewModel
import androidx.compose.runtime.DisposableEffectResult

internal class RecipeDisposableEffect(
    private val vm: RecipeViewModel,
    private val activity: Activity,
) : DisposableEffectResult {
    override fun dispose() {
        if (vm.hasReviewed.value) {
            vm.playStoreReviewManager.requestReviewIfAppropriate(activity)
        }
    }
}
