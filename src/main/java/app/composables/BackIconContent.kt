/*
 * Draws the back icon with pickTint and the R.string.back description, using the vector stored in
 * its modifier field.
 */
package app.composables

import androidx.compose.material.Icon
import app.ui.theme.pickTint
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import com.bratavia.aeromatic.R
import kotlin.jvm.functions.Function2

/**
 * Back icon for the [TitleBar] navigation button, tinted with [pickTint].
 */
internal class BackIconContent(
    val modifier: ImageVector,
    val changed: Int,
) : Function2<Composer?, Int, Unit> {
    /**
     * The flags argument is unused; Icon's change bits are taken from the stored changed value.
     */
    override fun invoke(composer: Composer?, flags: Int) {
        return Icon(this.modifier, stringResource(R.string.back), null,
                MaterialTheme.colors.pickTint, composer, (this.changed shr 6) and 0xe, 4)
    }
}
