/*
 * Stores RoundedSurface's arguments so that invoking it with a Composer runs RoundedSurface again
 * with them.
 */
package app.composables

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function2

/**
 * Recompose callback that calls [NotificationGraphicKt.RoundedSurface] again with the same arguments.
 */
internal class BarSectionPreviewContent(
    val modifier: Modifier,
    val changed: Int,
    val defaults: Int,
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, flags: Int) {
        // ORs in the lowest bit before updateChangedFlags, and ignores flags.
        return NotificationGraphicKt.RoundedSurface(this.modifier, composer, updateChangedFlags(this.changed or 1), this.defaults)
    }
}
