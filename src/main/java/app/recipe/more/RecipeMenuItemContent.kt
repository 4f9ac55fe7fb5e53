/*
 * Holds an icon and a label and lays them out as one menu-item row. The icon comes first with 16
 * dp padding, then the text, 12 dp apart and vertically centered.
 */
package app.recipe.more

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

class RecipeMenuItemContent(
    private val icon: ImageVector,
    private val index: Int,
    private val label: String
) {
    // The wrapper extension (set on the receiver)
    @Composable
    operator fun RowScope.invoke() = MenuItemContent(
        icon,
        index,
        label
    )

    /**
     * This is reached through the member extension above. That extension can only be called where
     * both this object and a RowScope are receivers.
     */
    @Composable
    private fun MenuItemContent(
        icon: ImageVector,
        index: Int,
        label: String
    ) {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // contentDescription is null, so accessibility services announce only the label text
            // for this row.
            Icon(
                imageVector = icon,
                contentDescription = null,
                modifier = Modifier.padding(16.dp)
            )
            Text(label)
        }
    }

}
