/*
 * Holds two reusable composable lambdas for a number picker's buttons. They draw the Remove and
 * Add icons, each with a string-resource accessibility description.
 */
package app.composables

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Remove
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.bratavia.aeromatic.R

object PickerButtons {
    /**
     * The decrement and increment content differ only in their icon and their description
     * resource.
     */
    val decrementContent: (@Composable () -> Unit) = {
        Icon(
            imageVector = Icons.Filled.Remove,
            contentDescription = stringResource(R.string.picker_decrement)
        )
    }

    val incrementContent: (@Composable () -> Unit) = {
        Icon(
            imageVector = Icons.Filled.Add,
            contentDescription = stringResource(R.string.picker_increment)
        )
    }
}
