package app.grinder.ui

/**
 * The two tabs of the grinder form: its units, and its ranges with the scale preview.
 */
enum class GrinderFormRoute {
    OVERVIEW,
    RANGE,
}
