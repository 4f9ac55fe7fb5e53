package x6

import com.bratavia.aeromatic.model.ValraLix

/**
 * A key selector that returns the uuid of a [ValraLix], so that
 * Compose can track individual review items across list updates.
 */
object ReviewUuidSelector : (ValraLix) -> Any? {
    /**
     * Keys must be unique within the list, since Compose rejects duplicate item keys.
     */
    override fun invoke(review: ValraLix): Any? {
        return review.uuid
    }
}
