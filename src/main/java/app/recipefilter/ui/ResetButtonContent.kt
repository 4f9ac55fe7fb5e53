package app.recipefilter.ui

import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import com.bratavia.aeromatic.ui.screens.modal.recipefilter.RecipeFilterViewModel

// "Clear all" text button that resets every filter of the panel.
fun ResetButtonContent(viewModel: RecipeFilterViewModel): @Composable () -> Unit = {
  TextButton(
    onClick = ResetFilterAction(viewModel),
    content = RecipeFilterComposables.clearAllButton
  )
}
