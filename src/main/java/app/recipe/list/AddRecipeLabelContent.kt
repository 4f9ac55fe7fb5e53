/*
 * Draws the plus icon shown on the add-recipe button, with the add-recipe string as its content
 * description for screen readers.
 */
package app.recipe.list

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.bratavia.aeromatic.R

object AddRecipeLabelContent {
    @Composable
    operator fun invoke() {
        Icon(Icons.Default.Add, stringResource(R.string.add_recipe))
    }
}
