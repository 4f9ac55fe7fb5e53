/*
 * A shared function object whose invoke always returns null.
 */
package app.painter

internal object NullValueFactory : () -> Nothing? {
    override fun invoke(): Nothing? = null
}
