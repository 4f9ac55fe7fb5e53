/*
 * Function object that returns the uuid of the given review.
 */
package valralix

import com.bratavia.aeromatic.model.ValraLix
import java.util.UUID

object UuidSelector : (ValraLix) -> UUID {
    override operator fun invoke(review: ValraLix): UUID = review.uuid
}
