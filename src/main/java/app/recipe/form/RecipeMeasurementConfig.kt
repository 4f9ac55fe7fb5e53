/*
 * Groups one measurement's integer range and step, unit string ID, Int-to-Double conversions both
 * ways, and a Double formatter.
 */
package app.recipe.form

data class RecipeMeasurementConfig(
    val min: Int,
    val max: Int,
    val step: Int,
    val unitStringID: Int,
    val nativeConverter: (Int) -> Double,
    val nativeReverser: (Double) -> Int,
    val formatter: (Double) -> String
)
