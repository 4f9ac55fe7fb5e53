package app.ui.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.EditNote
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * The pen-over-lines icon of the recipe notes tile.
 */
val EditNotesIcon: ImageVector
    get() = Icons.Filled.EditNote
