/*
 * Stores StatusBar's arguments so that invoking it with a Composer runs StatusBar again with them.
 */
package app.composables

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function2

/**
 * Recompose callback that calls [NotificationGraphicKt.StatusBar] again with the same arguments.
 */
class BarSectionContent(
    val modifier: Modifier,
    val changed: Int,
    val defaults: Int,
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, flags: Int) {
        // ORs in the lowest bit before updateChangedFlags, and ignores flags.
        return NotificationGraphicKt.StatusBar(this.modifier, composer, updateChangedFlags(this.changed or 1), this.defaults)
    }
}
