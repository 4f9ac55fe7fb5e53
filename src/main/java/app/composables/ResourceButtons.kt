/*
 * Shows a string resource, looked up by its resource id, through DisplayText with a shared padding
 * of 16dp at the sides, 20dp above and 8dp below.
 */
package app.composables

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

private val buttonPadding: PaddingValues = PaddingValues(start = 16.dp, top = 20.dp, end = 16.dp, bottom = 8.dp)

@Composable
fun ResourceButton(string: Int) {
    DisplayText(text = stringResource(string), modifier = Modifier.padding(paddingValues = buttonPadding))
}
