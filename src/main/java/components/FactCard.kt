/*
 * Draws one recipe fact as a flat Material card whose column centres an image box above content
 * supplied by the caller.
 */
package components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.theme.cardBackground

/**
 * A card of one recipe fact: its picture, at [imageWidthFraction] of the card's width, over the
 * fact's text.
 */
@Composable
fun FactCard(
    modifier: Modifier,
    image: @Composable () -> Unit,
    imageWidthFraction: Float = 1f,
    content: @Composable ColumnScope.() -> Unit,
) {
    // fillMaxHeight after the caller's modifier lets cards that share a row of bounded height line
    // up. An elevation of 0 keeps the card flat on cardBackground.
    Card(
        modifier = modifier.fillMaxHeight(),
        shape = RoundedCornerShape(8.dp),
        backgroundColor = MaterialTheme.colors.cardBackground,
        elevation = 0.dp,
    ) {
        Column(
            modifier = Modifier.padding(10.dp),
            verticalArrangement = Arrangement.spacedBy(6.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The fraction is a share of the column's inner width. For example, 0.5 in a card
            // 120dp wide gives a 50dp box (120 minus two 10dp paddings is 100, halved), with the
            // image centred inside it.
            Box(modifier = Modifier.fillMaxWidth(imageWidthFraction), contentAlignment = Alignment.Center) {
                image()
            }
            // content runs in the column's scope, so it can use ColumnScope modifiers such as
            // weight and align.
            content()
        }
    }
}
