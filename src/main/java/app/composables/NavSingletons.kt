/*
 * Holds shared composable lambdas for a back arrow, a search icon and an empty row slot, so every
 * caller reuses the same instances.
 */
package app.composables

import androidx.compose.foundation.layout.RowScope
import app.ui.theme.pickTint
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.bratavia.aeromatic.R

object NavSingletons {

    /**
     * Both icons take their descriptions from string resources and their color from the theme's
     * pickTint.
     */
    val backButton: @Composable () -> Unit = {
        Icon(
            Icons.Filled.ArrowBack,
            stringResource(R.string.back),
            tint = MaterialTheme.colors.pickTint
        )
    }

    val searchIcon: @Composable () -> Unit = {
        Icon(
            Icons.Filled.Search,
            stringResource(R.string.search),
            tint = MaterialTheme.colors.pickTint
        )
    }

    /**
     * No-op RowScope content for slots that should show nothing.
     */
    val emptyContent: @Composable RowScope.() -> Unit = {}
}
