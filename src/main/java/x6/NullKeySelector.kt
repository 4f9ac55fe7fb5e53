package x6

/**
 * A selector that ignores its input and always returns `null`.
 */
object NullKeySelector : (Any?) -> Any? {
    /**
     * Every input maps to null, so all items share one value.
     */
    override fun invoke(p1: Any?): Any? {
        return null
    }
}
