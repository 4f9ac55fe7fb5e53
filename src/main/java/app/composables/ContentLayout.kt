package app.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The inset that screens keep around their sections.
 */
val ContentPadding = PaddingValues(horizontal = 16.dp, vertical = 12.dp)

/**
 * The strip at the foot of a screen that holds its main button, above the navigation bar.
 */
@Composable
fun ContentLayout(
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit,
) {
    Column(
        modifier = modifier
            .background(MaterialTheme.colors.background)
            .navigationBarsPadding()
            .padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        content = content,
    )
}

/**
 * Scrolls its content vertically, centred and no wider than 500 dp, so forms keep a readable
 * width on tablets.
 */
@Composable
fun WidthRestrictedScrollContainer(content: @Composable ColumnScope.() -> Unit) {
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.TopCenter) {
        Column(
            modifier = Modifier
                .widthIn(max = 500.dp)
                .fillMaxWidth()
                .verticalScroll(rememberScrollState()),
            content = content,
        )
    }
}

/**
 * [ScaffoldWrapper.Scaffold] with a top bar, whose content scrolls vertically when [scrollable].
 */
@Composable
fun ScreenScaffold(
    topBar: @Composable () -> Unit,
    scrollable: Boolean = true,
    content: @Composable () -> Unit,
) {
    ScaffoldWrapper.Scaffold(topBar = topBar) {
        if (scrollable) {
            Column(Modifier.verticalScroll(rememberScrollState())) { content() }
        } else {
            content()
        }
    }
}
