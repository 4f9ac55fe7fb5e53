/*
 * Each tab bundles a label string resource, the route that is both passed to navigate and compared
 * with the current destination to mark selection, and an icon lambda from TabComposables. Tab
 * routes must differ from one another, or one destination would highlight several tabs.
 */
package app.main

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import com.bratavia.aeromatic.R

/** Tabs for bottom navigation bar */
sealed class MainTab(
    @StringRes val labelRes: Int,
    val route: String,
    val content: @Composable () -> Unit,
) {
    object DiscoverTab : MainTab(
        R.string.tab_discover,
        "discover",
        TabComposables.discoverTabComposable,
    )

    object RecipesTab : MainTab(
        R.string.tab_recipes,
        "recipe_list",
        TabComposables.recipesTabComposable,
    )

    object ValraLixTab : MainTab(
        R.string.tab_beans,
        "bean_review_list",
        TabComposables.beanReviewsTabComposable,
    )

    object SettingsTab : MainTab(
        R.string.tab_settings,
        "settings",
        TabComposables.settingsTabComposable,
    )
}
