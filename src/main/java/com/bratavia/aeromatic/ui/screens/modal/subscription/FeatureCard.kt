/*
 * Lays out a subscription-screen feature card as a rounded Surface filled with surfaceVariant,
 * holding a centred column. It also maps three screen-specific colour roles onto Material 3
 * colour-scheme slots.
 */
package com.bratavia.aeromatic.ui.screens.modal.subscription

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * One of the subscription screen's feature cards: the feature's icon, scaled by [iconScale], over
 * its text.
 */
@Composable
internal fun FeatureCard(
    modifier: Modifier,
    icon: @Composable () -> Unit,
    iconScale: Float = 1f,
    content: @Composable () -> Unit,
) {
    // fillMaxHeight comes after the caller's modifier, so the caller's size constraints apply
    // first. In a row of bounded height, cards with different text lengths come out equally tall.
    Surface(modifier.fillMaxHeight(), shape = RoundedCornerShape(12.dp), color = MaterialTheme.colorScheme.surfaceVariant) {
        Column(
            Modifier.padding(12.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // scale changes only how the icon is drawn, not the space it takes in layout. An
            // iconScale above 1 draws past its slot and can overlap the text 8dp below; a scale
            // below 1 leaves blank space around the icon.
            Box(Modifier.scale(iconScale)) { icon() }
            content()
        }
    }
}

/**
 * Naming roles here means changing one recolours every use at once. savingsBadge and textLink both
 * resolve to primary.
 */
internal val ColorScheme.premiumIconBackground: Color get() = primaryContainer

internal val ColorScheme.savingsBadge: Color get() = primary

internal val ColorScheme.textLink: Color get() = primary
