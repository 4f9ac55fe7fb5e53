/*
 * Wraps a class-keyed tag map with value equality: two Tags are equal, and hash alike, exactly
 * when their maps are equal. EMPTY wraps an empty map.
 */
package app.imagerequest

/**
 * A collection of arbitrary tags keyed by their class.
 */
class Tags(
    val tags: Map<Class<*>, Any>,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is Tags && tags == other.tags
    }

    override fun hashCode(): Int {
        return tags.hashCode()
    }

    override fun toString(): String {
        return "Tags(tags=$tags)"
    }

    companion object {
        @JvmField val EMPTY = Tags(emptyMap())
    }
}
