package app.recipe.editor

import androidx.compose.runtime.Composable
import com.bratavia.aeromatic.R
import resources.localizedString
import material.Text

internal object PlaceholderTextLambda {
    @Composable
    operator fun invoke() {
        Text(localizedString(R.string.edit_recipe_step_placeholder))
    }
}
