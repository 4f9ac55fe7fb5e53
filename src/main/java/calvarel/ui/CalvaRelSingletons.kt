/*
 * Composable lambdas and a spacer kept as top-level values, so the same lambda instances are
 * handed to callers on every recomposition instead of being created anew.
 */
package calvarel.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.bratavia.aeromatic.R

/**
 * Button content for the grind-size reset action: the localized reset label at 12 sp inside the
 * button's row.
 */
internal val resetButtonLambda: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.grinder_settings_reset),
        fontSize = 12.sp
    )
}

/**
 * A composable slot that emits nothing.
 */
internal val placeholderLambda: @Composable () -> Unit = {}

/**
 * Identical to spacerLambda; both only draw CalvaRelSpacer with the given padding.
 */
internal val paddingLambda: @Composable (PaddingValues) -> Unit = { paddingValues ->
    CalvaRelSpacer(paddingValues)
}

internal val spacerLambda: @Composable (PaddingValues) -> Unit = { paddingValues ->
    CalvaRelSpacer(paddingValues)
}

/**
 * Label for the "none" grinder choice, centered, limited to 60 percent of the row width, with
 * letter spacing forced to zero.
 */
internal val noneButtonLambda: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.grinder_selection_none_action),
        modifier = Modifier.fillMaxWidth(0.6f),
        letterSpacing = 0.sp,
        textAlign = TextAlign.Center
    )
}

/**
 * An empty space of the given padding.
 */
@Composable
internal fun CalvaRelSpacer(paddingValues: PaddingValues) {
    Spacer(modifier = Modifier.padding(paddingValues))
}
