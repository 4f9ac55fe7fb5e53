/*
 * Contract pairing a non-null value of any type with a String label.
 */
package labeled

internal interface LabeledValue {
	val value: Any
	val label: String
}
