/*
 * Wraps the Material Scaffold in a Column whose first child is a spacer as tall as the status bar
 * inset and filled with the theme background. The top bar, bottom bar and floating action button
 * are passed through. Missing optional slots draw nothing. Content gets the scaffold's bottom
 * inner padding, plus navigation bar padding when there is no bottom bar.
 */
package app.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ScaffoldState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object ScaffoldWrapper {

    /**
     * The enabled flag only decides whether navigation bar padding is added; it does not disable
     * input or hide any slot.
     */
    @Composable
    fun Scaffold(
        state: ScaffoldState = rememberScaffoldState(),
        topBar: @Composable () -> Unit = EmptyContent.emptyContent,
        bottomBar: (@Composable () -> Unit)? = null,
        floatingActionButton: (@Composable () -> Unit)? = null,
        enabled: Boolean = true,
        content: @Composable () -> Unit,
    ) {
        Column {
            // Colored strip behind the status bar
            Spacer(
                modifier = Modifier
                    .background(MaterialTheme.colors.background)
                    .windowInsetsPadding(WindowInsets.statusBars)
                    .fillMaxWidth()
            )
            androidx.compose.material.Scaffold(
                scaffoldState = state,
                topBar = topBar,
                bottomBar = { bottomBar?.invoke() },
                floatingActionButton = { floatingActionButton?.invoke() },
                content = { innerPadding ->
                    val modifier = if (enabled && bottomBar == null) {
                        Modifier.navigationBarsPadding()
                    } else Modifier
                    Box(modifier = modifier.padding(bottom = innerPadding.calculateBottomPadding())) {
                        content()
                    }
                },
            )
        }
    }
}
