/*
 * Shows the form content for the selected tab inside 20 dp of padding: the units list for
 * OVERVIEW, the ranges for RANGE, and nothing for any other route.
 */
package app.grinder.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun WidthRestrictedScrollContent(
    tab: GrinderFormRoute,
    viewModel: GrinderFormViewModel,
) {
    Box(modifier = Modifier.padding(20.dp)) {
        when (tab) {

            GrinderFormRoute.OVERVIEW -> GrinderUnitsList(
                viewModel,
            )

            GrinderFormRoute.RANGE -> GrinderRanges(
                viewModel,
            )

            else -> {}
        }
    }
}
