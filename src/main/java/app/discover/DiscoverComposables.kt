/*
 * Holds one shared composable lambda that draws the Upgrade button's label.
 */
package app.discover

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

object DiscoverComposables {
    val upgradeButtonLambda: @Composable RowScope.() -> Unit = { Text("Upgrade") }
}
