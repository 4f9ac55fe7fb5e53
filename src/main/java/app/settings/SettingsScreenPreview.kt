/*
 * Wraps SettingsSocialSection as a (Composer, Int) callback. The p2 argument is ignored, and bit 0
 * is always set on the stored flags, so 0 becomes 1.
 */
package app.settings

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

/** Recomposes SettingsSocialSection with the stored change flags. */
class SettingsScreenPreview(private val changed: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        SettingsSocialSection(p1, updateChangedFlags(changed or 1))
    }
}
