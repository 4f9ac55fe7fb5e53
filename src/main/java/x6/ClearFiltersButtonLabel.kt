package x6

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.bratavia.aeromatic.R

/**
 * Renders a [Text] displaying the localized "Clear Filters" button label
 * from `R.string.clear_filters`. Used as the content slot of the "Clear Filters" button.
 */
object ClearFiltersButtonLabel {

    @Composable
    operator fun RowScope.invoke() {
        // stringResource reads the current configuration, so the label follows locale changes on
        // recomposition without extra state.
        val textValue = stringResource(R.string.clear_filters)
        Text(text = textValue)
    }
}
