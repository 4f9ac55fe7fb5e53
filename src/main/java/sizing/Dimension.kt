/*
 * Models one axis as either a positive pixel count or Undefined. Px rejects zero or negative
 * values with IllegalArgumentException and compares by its pixel value.
 */
package sizing

sealed class Dimension {

    class Px(val px: Int) : Dimension() {
        init {
            require(px > 0) { "px must be > 0." }
        }
        override fun equals(other: Any?) = this === other || other is Px && px == other.px
        override fun hashCode() = px
        override fun toString() = px.toString()
    }

    object Undefined : Dimension() {
        override fun toString() = "Dimension.Undefined"
    }
}
