package app.valralix.filter

/** The rating chips of the filter panel; together they cover the star values 0 (unrated) to 5. */
enum class RatingLevel {
    UNRATED,
    LOW,
    MEDIUM,
    HIGH;

    fun levels(): Set<Int> = when (this) {
        UNRATED -> setOf(0)
        LOW -> setOf(1, 2)
        MEDIUM -> setOf(3)
        HIGH -> setOf(4, 5)
    }
}
