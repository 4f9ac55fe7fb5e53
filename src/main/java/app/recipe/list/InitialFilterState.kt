/*
 * Supplies a new filter flag state, initially false, on each call.
 */
package app.recipe.list

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal val InitialFilterState: () -> MutableState<Boolean> = { mutableStateOf(false) }
