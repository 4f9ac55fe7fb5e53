package app.sync

import com.bratavia.aeromatic.model.ValraLix

/**
 * Typed Any? so it fits any (ValraLix) -> Any? parameter; file-private.
 */
private object ValraLixCreationDateSelector : (ValraLix) -> Any? {
    override operator fun invoke(review: ValraLix): Any? = review.creationDate
}
