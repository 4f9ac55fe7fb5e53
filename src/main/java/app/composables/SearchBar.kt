/*
 * Shows a single-line search field whose text belongs to the caller: each keystroke goes to
 * onSearchChange, and the field shows only what searchText next holds. A clear button fades in
 * while the text is non-empty and calls onClear. The keyboard's Done action hides the soft
 * keyboard, and the field asks for focus once, when it first appears.
 */
package app.composables

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import app.ui.theme.pickSecondaryText

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SearchBar(
    searchText: String,
    modifier: Modifier = Modifier,
    placeholder: String = "",
    onSearchChange: (String) -> Unit = {},
    onClear: () -> Unit = {},
) {
    // This can be null when no software keyboard controller is available, so onDone uses a safe
    // call.
    val keyboardController = LocalSoftwareKeyboardController.current

    // Remembering the requester keeps the same instance attached to the field across
    // recompositions, so the focus request below reaches it.
    val focusRequester = remember { FocusRequester() }

    // Both indicator colours are transparent, so no underline shows whether or not the field has
    // focus. The placeholder and cursor colours come from the androidx.compose.material theme,
    // while the text and container colours come from the Material 3 colour scheme.
    TextField(
        value = searchText,
        onValueChange = { onSearchChange(it) },
        modifier = modifier.padding(bottom = 2.dp)
            .focusRequester(focusRequester),
        placeholder = { Text(text = placeholder, color = androidx.compose.material.MaterialTheme.colors.pickSecondaryText) },
        keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Done),
        keyboardActions = KeyboardActions(onDone = {
            keyboardController?.hide()
        }),
        singleLine = true,
        maxLines = 1,
        trailingIcon = {
            AnimatedVisibility(
                visible = searchText.length > 0,
                enter = fadeIn(),
                exit = fadeOut(),
            ) {
                // The button only calls onClear and changes no text itself, so clearing the field
                // is up to the caller.
                IconButton(onClick = onClear) {
                    Icon(imageVector = Icons.Default.Clear, contentDescription = null)
                }
            }
        },
        colors = TextFieldDefaults.colors(
            focusedTextColor = MaterialTheme.colorScheme.onSurface,
            unfocusedTextColor = MaterialTheme.colorScheme.onSurface,
            focusedContainerColor = MaterialTheme.colorScheme.surface,
            unfocusedContainerColor = MaterialTheme.colorScheme.surface,
            cursorColor = androidx.compose.material.MaterialTheme.colors.pickSecondaryText,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
        ),
    )

    // Because the key is Unit, this effect runs once when SearchBar enters composition and not on
    // later recompositions.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }
}
