/*
 * Supplies one icon lambda per tab. Each icon uses the same string resource as its tab's label for
 * its content description, so screen readers announce the tab name. These are stored as vals and
 * created once when the object initializes, and MainTab objects capture them at construction.
 */
package app.main

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.bratavia.aeromatic.R

/** Icons shown for the [MainTab] entries. */
object TabComposables {
    val discoverTabComposable: @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.ic_tab_discover),
            stringResource(R.string.tab_discover)
        )
    }

    val recipesTabComposable: @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.ic_tab_recipes),
            stringResource(R.string.tab_recipes)
        )
    }

    val beanReviewsTabComposable: @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.ic_tab_beans),
            stringResource(R.string.tab_beans)
        )
    }

    /**
     * Unlike the others, this icon comes from the Material icon set rather than a drawable
     * resource.
     */
    val settingsTabComposable: @Composable () -> Unit = {
        Icon(
            Icons.Filled.Settings,
            stringResource(R.string.tab_settings)
        )
    }

}
