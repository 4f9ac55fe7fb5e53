/*
 * Shows caller content as a scrollable card. An outer column fills the width, scrolls vertically
 * and centres an inner column of fixed width append2, which is 500.dp by default. The content
 * lambda is emitted into that inner column, aligned to the start.
 */
package app.composables

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment

@Composable
fun showCard(mod: Modifier = Modifier,  append2 :
Dp = (500).dp,  content: @Composable ColumnScope.() -> Unit) {

    val scrollState  = rememberScrollState()
    // fillMaxWidth comes before verticalScroll, so the scroll container spans the full width and
    // the narrower inner column can be centred in it.
    val mod2 = mod.fillMaxWidth().verticalScroll(scrollState)

    Column(mod2, verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally) {
        Column(Modifier.width(append2), verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {
            content.invoke(this)
            // The weighted spacer takes whatever height is left in the inner column after the
            // content.
            Spacer(Modifier.weight(1f))
        }
    }
}
