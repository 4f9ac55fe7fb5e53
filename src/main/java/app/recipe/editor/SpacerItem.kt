package app.recipe.editor

import androidx.compose.foundation.layout.h
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.util2.LayoutElementHelper

internal object SpacerItem {
    @Composable
    operator fun invoke() {
        // Gives an 8.dp vertical gap between list items.
        LayoutElementHelper.Space(Modifier.h(8.dp))
    }
}
