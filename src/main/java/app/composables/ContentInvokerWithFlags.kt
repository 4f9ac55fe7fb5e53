/*
 * Uses the same skip-or-call wrapper as ContentInvokerShifted, except that bits 4–6 of the
 * forwarded flags are taken from lower bits of changed.
 */
package app.composables

import androidx.compose.runtime.Composer

class ContentInvokerWithFlags(
    val content: (Any?, Composer, Int) -> Unit,
    val item: Any?,
    val changed: Int,
    val changed1: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        if ((flags and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Bits 1–3 come from changed1, with changed bit 6 ORed into bit 3, and bits 4–6 come
            // from changed bits 13–15.
            content(
                item,
                composer,
                ((changed shr 9) and 0x70) or (((changed shr 3) and 8) or (changed1 and 0xe))
            )
        }
    }
}
