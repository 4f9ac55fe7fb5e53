package app.composables

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import app.ui.theme.ThemeContent
import com.bratavia.aeromatic.R

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
/**
 * Generic top-bar composable with a title and optional navigation action.
 */
@Composable
fun TitleBar(
    title: String,
    actions: @Composable (RowScope.() -> Unit) = {},
    icon: ImageVector = Icons.Filled.ArrowBack,
    onBackClick: (() -> Unit)? = null,
) {
    val containerColour = MaterialTheme.colors.a()
    TopAppBar(
        { Text(title, overflow = TextOverflow.Ellipsis, maxLines = 1, color = ThemeContent.pickTint(MaterialTheme.colors)) },
        navigationIcon = if (onBackClick != null) {
            {
                IconButton(onBackClick) {
                    Icon(icon, stringResource(R.string.back),
                        tint = ThemeContent.pickTint(MaterialTheme.colors))
                }
            }
        } else {
            // With no onBackClick, no navigation icon is passed, so the bar shows no back button.
            null
        },
        actions = actions,
        backgroundColor = containerColour,
        contentColor = ThemeContent.pickTint(MaterialTheme.colors),
    )
}

/**
 * Top bar that shows a search field in the actions area while [showSearch] is `true`,
 * with a back button that closes it. On phones the extra [actions] are hidden while searching.
 */
@Composable
fun SearchTitleBar(
    title: String,
    searchText: String,
    showSearch: Boolean,
    onShowsSearchChanged: (Boolean) -> Unit,
    onSearchTextChanged: (String) -> Unit,
    onClearClick: () -> Unit,
    actions: @Composable (RowScope.() -> Unit)? = null,
) {
    // Registered only while searching; otherwise system back falls through to the next handler.
    if (showSearch) {
        // System back closes the search field
        BackHandler { onShowsSearchChanged(false) }
    }
    val colors = MaterialTheme.colors
    TopAppBar(
        { Text(title, overflow = TextOverflow.Ellipsis, maxLines = 1, color = ThemeContent.pickTint(MaterialTheme.colors)) },
        navigationIcon = if (showSearch) { {
                        // Closing leaves searchText untouched; it is cleared only when search is
                        // reopened from the search button.
                        IconButton({ onShowsSearchChanged(false) }) { NavSingletons.backButton() }
                    } }
                else { null },
        actions = {
            if (showSearch) { SearchBar(searchText, Modifier.weight(1f, true), stringResource(R.string.search), onSearchTextChanged, onClearClick) }
                else { IconButton({ onShowsSearchChanged(true); onSearchTextChanged("") }) { NavSingletons.searchButton() } }
            val isTablet = LocalContext.current.resources.getBoolean(R.bool.is_tablet)
            if (!showSearch || isTablet) {
                // On phones extra actions are dropped while searching, leaving the row to the
                // weighted search field; tablets always show them.
                actions?.invoke(this)
            }
        },
        backgroundColor = colors.a(),
        contentColor = ThemeContent.pickTint(colors),
    )
}
