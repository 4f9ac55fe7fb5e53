/*
 * Draws a rounded, full-width card that stacks a caller-supplied image slot above a
 * caller-supplied content slot, both centred horizontally. The image sits in a 64 dp box weighted
 * inside the card's column, and the content sits in a second column that fills its size and stacks
 * from the top.
 */
package app.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.theme.pickSurface

@Composable
fun ImageCard(
    modifier: Modifier,
    imageContent: @Composable () -> Unit,
    weight: Float = 1f,
    content: @Composable () -> Unit,
) {
    // The surface colours the whole card, gives it 16 dp rounded corners and spans the full width
    // offered to it.
    Surface(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        color = MaterialTheme.colors.pickSurface,
    ) {
        // The inset is 12 dp at the sides and 16 dp at the top and bottom, with 4 dp between the
        // image box and the content column.
        Column(
            modifier = Modifier.padding(
                PaddingValues(
                    horizontal = 12.dp,
                    vertical = 16.dp,
                )
            ),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Weight sizes the image box's height as a share of the column's leftover space, in
            // proportion to weight, which defaults to 1.
            Box(
                modifier = Modifier.size(64.dp).weight(weight)
            ){
                imageContent()
            }

            Column(
                modifier = modifier.fillMaxSize(),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Top
            ) {
                content()
            }
        }
    }
}
