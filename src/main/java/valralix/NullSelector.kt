/*
 * Function object that ignores its argument and always returns null.
 */
package valralix

object NullSelector : (Any?) -> Any? {
    override operator fun invoke(item: Any?): Any? = null
}
