/*
 * Compose State holding a Boolean that is fixed at construction and never changes.
 */
package textpaint

import androidx.compose.runtime.State

internal class ConstantState(value: Boolean) : State<Boolean> {
	override val value = value
}
