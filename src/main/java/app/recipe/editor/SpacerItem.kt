/*
 * Inserts an empty gap 8 dp tall, invoked as SpacerItem(), and used by the list-item lambda in
 * AddStepLambdas.
 */
package app.recipe.editor

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object SpacerItem {
    @Composable
    operator fun invoke() {
        Spacer(Modifier.height(8.dp))
    }
}
