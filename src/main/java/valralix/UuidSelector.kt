package valralix

import com.bratavia.aeromatic.model.ValraLix

/**
 * Returns a review's uuid. As a singleton, every use shares one instance.
 */
object UuidSelector : (ValraLix) -> String {
    override operator fun invoke(review: ValraLix): String = review.uuid
}
