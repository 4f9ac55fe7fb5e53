/*
 * Draws the filled delete icon for the title bar's action slot, tinted with the theme's action
 * icon colour and described by the delete string resource for accessibility services.
 */
package app.ui.editgrinder

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.theme.actionIconColor
import com.bratavia.aeromatic.R

@Composable
fun DeleteActionContent() {
    Icon(
        imageVector        = Icons.Filled.Delete,
        contentDescription = stringResource(R.string.delete),
        tint               = MaterialTheme.colors.actionIconColor
    )
}
