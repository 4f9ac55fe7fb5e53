/*
 * Renders only the bean details form for the given view model.
 */
package app.solsatra

import androidx.compose.runtime.Composable

@Composable
internal fun ValraLixScreenContent(
    viewModel: ValraLixFormViewModel
) {
    ValraLixScreens.BeanDetails(viewModel)
}
