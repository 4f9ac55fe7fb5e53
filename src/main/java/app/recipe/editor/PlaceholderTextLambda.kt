/*
 * Shows the edit-step placeholder text from string resources, callable as PlaceholderTextLambda()
 * through its invoke operator.
 */
package app.recipe.editor

import androidx.compose.runtime.Composable
import com.bratavia.aeromatic.R
import androidx.compose.ui.res.stringResource
import androidx.compose.material.Text

internal object PlaceholderTextLambda {
    @Composable
    operator fun invoke() {
        Text(stringResource(R.string.edit_recipe_step_placeholder))
    }
}
