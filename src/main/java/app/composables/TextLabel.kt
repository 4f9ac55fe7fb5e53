/*
 * Renders a section heading. The text is upper-cased and drawn bold at 13 sp in the theme's
 * pickSurface color, with dividers on both sides.
 */
package app.composables

import androidx.compose.foundation.layout.Arrangement
import app.ui.theme.pickSurface
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.util.Locale

@Composable
fun uppercase(txt: String,
              modifier: Modifier = Modifier) {
    val sr = txt.uppercase(Locale.ROOT)
    // Label centered between two dividers that share the remaining width
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The two equal weights split the width left after the text and the two 6 dp gaps. In a
        // 300 dp row, an 88 dp label leaves 200 dp, so each divider gets 100 dp.
        Divider(modifier = Modifier.weight(1f))
        // The caller's modifier goes only to the Text. The Row always fills the full width.
        Text(
            text = sr,
            modifier = modifier,
            color = MaterialTheme.colors.pickSurface,
            fontSize = 13.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
        Divider(modifier = Modifier.weight(1f))
    }
}
