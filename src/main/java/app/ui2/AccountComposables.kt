package app.ui2

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.theme.ThemeContent
import com.bratavia.aeromatic.R

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
object AccountComposables {
    /**
     * The delete label lets screen readers announce the icon, and the tint follows the current
     * colour scheme.
     */
    val deleteContent: @Composable () -> Unit = @Composable {
        Icon(
            imageVector = Icons.Filled.Delete,
            contentDescription = stringResource(R.string.delete),
            tint = ThemeContent.pickTint(MaterialTheme.colorScheme)
        )
    }
}
