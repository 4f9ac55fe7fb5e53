/*
 * Holds a reusable composable lambda that draws the filled Clear icon, with the clear_search
 * string resource as its accessibility description, to use as a clear-search button's content.
 */
package app.composables

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.bratavia.aeromatic.R

object ClearSearchButtons {
    val clearSearchContent: (@Composable () -> Unit) = {
        Icon(
            imageVector = Icons.Filled.Clear,
            contentDescription = stringResource(R.string.clear_search)
        )
    }
}
