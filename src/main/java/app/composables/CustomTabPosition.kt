/*
 * Holds a tab's horizontal placement in Dp as a left edge and a width, with right derived from
 * them. Equality and hashing use only left and width.
 */
package app.composables

import androidx.compose.ui.unit.Dp

class CustomTabPosition(left: Dp, width: Dp) {
     val left: Dp
     val width: Dp

    init {
        this.width = width
        this.left = left
    }

    /**
     * Computed on each read; for example, left 16.dp and width 90.dp give 106.dp.
     */
    val right: Dp
        get() = left + width

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CustomTabPosition) return false
        if (left != other.left) return false
        if (width != other.width) return false
        return true
    }

    override fun hashCode(): Int {
        var result = left.hashCode()
        result = 31 * result + width.hashCode()
        return result
    }

    override fun toString(): String {
        return "CustomTabPosition(left=$left, right=$right, width=$width)"
    }

}
