/*
 * Supplies a shared delete icon as a composable lambda that callers invoke with a tint color and a
 * size given as a Float.
 */
package app.composables

import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.bratavia.aeromatic.R

/**
 * The Float is turned into dp inside the lambda, so passing 24f draws a 24.dp icon.
 */
typealias DeleteButtonContent = @Composable (color: Color, iconSize: Float) -> Unit

object DeleteButtonContents {
    val DeleteButtonContent: DeleteButtonContent = { color, iconSize ->
        Icon(
            imageVector = Icons.Filled.Delete,
            contentDescription = stringResource(id = R.string.delete),
            modifier = Modifier.size(iconSize.dp),
            tint = color
        )
    }
}
