/*
 * Small Compose pieces for the grinder form: manufacturer and model labels, a delete icon tinted
 * with pickSurface, and the icon-plus-text content of the add-unit button.
 */
package app.grinder.ui

import androidx.compose.foundation.layout.Row
import app.ui.theme.pickSurface
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.RemoveCircle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Arrangement
import com.bratavia.aeromatic.R
import androidx.compose.ui.res.stringResource

@Composable
fun manufacturerLabel() = Text(stringResource(R.string.grinder_manufacturer))

@Composable
fun modelLabel() = Text(stringResource(R.string.grinder_model))

@Composable
fun deleteIcon() = Icon(
    Icons.Filled.RemoveCircle,
    contentDescription = stringResource(R.string.delete),
    tint = MaterialTheme.colors.pickSurface
)

// Content of the "add unit" text button
@Composable
fun RowScope.addUnitButton() = Row(
    horizontalArrangement = Arrangement.spacedBy(8.dp),
    verticalAlignment = Alignment.CenterVertically
) {
    // The content description is null because the text next to it already names the action. The
    // icon is sized to 18 dp.
    Icon(
        Icons.Filled.Add,
        contentDescription = null,
        modifier = Modifier.size(18.dp)
    )
    Text(stringResource(R.string.grinder_add_unit))
}
