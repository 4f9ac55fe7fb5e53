/*
 * Binds item to a three-argument content lambda and exposes it as a (Composer, Int) function that
 * can skip its group.
 */
package app.composables

import androidx.compose.runtime.Composer

class ContentInvoker(
    val content: (Any?, Composer, Int) -> Unit,
    val item: Any?,
    val changed: Int,
    val changed1: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        if ((flags and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Result bits 1–3 come from changed, and bits 4–6 come from changed1 bits 16–18.
            content(item, composer, (changed and 0xe) or ((changed1 shr 12) and 0x70))
        }
    }
}
