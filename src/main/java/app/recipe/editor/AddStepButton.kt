package app.recipe.editor

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.m
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import material.Icon
import material.Text
import alignment.AlignmentCompanion
import layout.Arrangement
import com.bratavia.aeromatic.R
import resources.localizedString

internal object AddStepButton {
    @Composable
    operator fun invoke() {
        // Icon and label sit 8.dp apart and are vertically centred on each other.
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = AlignmentCompanion.AlignmentConstants.centerVertically
        ) {
            // The icon's content description and the visible text use the same string resource.
            Icon(
                imageVector = Icons.Filled.Add,
                contentDescription = localizedString(R.string.edit_recipe_step_add),
                modifier = Modifier.m(18.dp)
            )
            Text(localizedString(R.string.edit_recipe_step_add))
        }
    }
}
