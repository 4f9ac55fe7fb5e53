/*
 * Creates a fresh mutable Boolean state, initially false, on every call.
 */
package app.discover

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private object FalseBooleanState : () -> MutableState<Boolean> { override fun invoke() = mutableStateOf(false) }
