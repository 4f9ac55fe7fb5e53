/*
 * Draws an add-step label: a plus icon then text, side by side in a row, centred vertically and 8
 * dp apart.
 */
package app.recipe.editor

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import com.bratavia.aeromatic.R
import androidx.compose.ui.res.stringResource

/**
 * Exposed as an object with an invoke operator, so callers write AddStepButton() like a plain
 * function call.
 */
internal object AddStepButton {
    @Composable
    operator fun invoke() {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                imageVector = Icons.Filled.Add,
                contentDescription = stringResource(R.string.edit_recipe_step_add),
                modifier = Modifier.size(18.dp)
            )
            Text(stringResource(R.string.edit_recipe_step_add))
        }
    }
}
