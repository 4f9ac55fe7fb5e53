/*
 * Keys compare equal only when target, label and code all match, and the hash is built from those
 * same three values.
 */
package app.cache2

import r5.Target
import s.EnumUtils

internal class CacheKey(val target: Target, val label: String?, val code: Int) : BaseKey() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is CacheKey) {
            if (target == other.target && label == other.label && code == other.code) {
                return true
            }
        }
        return false
    }

    /**
     * A null label adds 0 to the hash, because Kotlin's nullable hashCode returns 0 for null.
     */
    override fun hashCode(): Int = 31 * (31 * target.hashCode() + label.hashCode()) + EnumUtils.hashCodeOf(code)
}
