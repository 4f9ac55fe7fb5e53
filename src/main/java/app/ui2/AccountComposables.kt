/*
 * Holds a composable lambda that draws the filled delete icon. Its content description comes from
 * the localized R.string.delete resource, and its tint comes from pickTint on
 * MaterialTheme.colors, both read at composition time.
 */
package app.ui2

import androidx.compose.material3.Icon
import app.ui.theme.pickTint
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.bratavia.aeromatic.R

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
object AccountComposables {
    val deleteContent: @Composable () -> Unit = @Composable {
        Icon(
            imageVector = Icons.Filled.Delete,
            contentDescription = stringResource(R.string.delete),
            tint = MaterialTheme.colors.pickTint
        )
    }
}
