/*
 * Maps each form route to its tab title through string resources, for use as the TabPager title in
 * the grinder form's section tabs.
 */
package app.grinder.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.bratavia.aeromatic.R

val GrinderSectionTitle: @Composable (GrinderFormRoute) -> String = {
    when (it) {
        GrinderFormRoute.OVERVIEW -> stringResource(R.string.grinder_edit_section_overview)
        GrinderFormRoute.RANGE -> stringResource(R.string.grinder_edit_section_ranges)
    }
}
