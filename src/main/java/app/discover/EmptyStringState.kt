/*
 * Creates a fresh mutable string state, initially empty, on every call.
 */
package app.discover

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private object EmptyStringState : () -> MutableState<String> { override fun invoke() = mutableStateOf("") }
