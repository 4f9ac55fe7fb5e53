/*
 * Supplies a new search text state, initially empty, on each call.
 */
package app.recipe.list

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal val InitialSearchText: () -> MutableState<String> = { mutableStateOf("") }
