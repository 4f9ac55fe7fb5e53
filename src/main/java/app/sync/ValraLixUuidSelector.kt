/*
 * A file-private function object that maps a ValraLix to its uuid rendered as a String via
 * toString().
 */
package app.sync

import com.bratavia.aeromatic.model.ValraLix

private object ValraLixUuidSelector : (ValraLix) -> String {
    override operator fun invoke(review: ValraLix): String = review.uuid.toString()
}
