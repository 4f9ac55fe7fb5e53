/*
 * Holds fixed composable pieces for the grinder screens: two title icons and four rows for the
 * lazy list. The row lambdas take LazyItemScope as receiver, so each can be passed straight in as
 * the content of LazyListScope.item. Because they are stored in vals, each call that uses one
 * receives the same lambda instance.
 */
package app.grinder.selection

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.composables.ResourceButton
import app.ui.theme.pickTint
import com.bratavia.aeromatic.R

object SelectGrinderComposables {

    /**
     * Tinted with the theme's pickTint, while addTitle keeps Icon's default tint; both take their
     * content descriptions from string resources.
     */
    val editTitle = @Composable {
        Icon(
            imageVector = Icons.Filled.Edit,
            contentDescription = stringResource(R.string.grinder_edit_title),
            tint = MaterialTheme.colors.pickTint
        )
    }

    val addTitle = @Composable {
        Icon(
            imageVector = Icons.Filled.Add,
            contentDescription = stringResource(R.string.grinder_add_title)
        )
    }

    /**
     * Section headers are ResourceButton rows labelled by a string resource id.
     */
    val myGrindersHeader: @Composable LazyItemScope.() -> Unit = {
        ResourceButton(R.string.grinder_list_section_my_grinders)
    }

    /**
     * Separates the custom grinders from whatever follows them.
     */
    val spacer: @Composable LazyItemScope.() -> Unit = {
        val modifier = Modifier.height(12.dp)
        Spacer(modifier = modifier)
    }

    val grindersHeader: @Composable LazyItemScope.() -> Unit = {
        ResourceButton(R.string.grinder_list_section_grinders)
    }

    // Trailing space so the last item clears the navigation bar.
    val insets: @Composable LazyItemScope.() -> Unit = {
        Column {
            // A fixed 42dp of space, followed by a spacer as tall as the bottom navigation bar
            // inset, which is zero when there is none.
            Spacer(modifier = Modifier.height(42.dp))
            Spacer(modifier = Modifier.windowInsetsBottomHeight(WindowInsets.navigationBars))
        }
    }
}
