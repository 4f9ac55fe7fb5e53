package app.settings.units

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Opacity
import androidx.compose.material.icons.filled.Thermostat
import androidx.compose.material.icons.filled.WaterDrop
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.dialog.MaterialDialog
import app.ui.theme.pickBadge
import app.ui.theme.pickFooter
import app.ui.theme.pickPrimaryText
import app.ui.theme.pickSecondaryText
import com.bratavia.aeromatic.R

/**
 * Lambdas are held as properties of a single object, so each is created once and every caller
 * receives the same instance.
 */
object ComposableLambdas {

    /**
     * Icon lambdas take the caller's modifier for size and placement. The tint is always white
     * whatever the theme, and the null contentDescription marks them decorative for accessibility
     * services.
     */
    val tabBeansIcon: @Composable (modifier: Modifier) -> Unit = { modifier: Modifier ->
        Icon(
            painter = painterResource(id = R.drawable.ic_tab_beans),
            contentDescription = null,
            modifier = modifier,
            tint = Color.White
        )
    }
    /**
     * The fill color is read from MaterialTheme during composition, so it follows the active color
     * scheme. The Spacer is given no size here.
     */
    val textSectionLambda: @Composable () -> Unit = {
        Spacer(
            modifier = Modifier.background(
                color = androidx.compose.material.MaterialTheme.colors.pickSecondaryText,
                shape = RectangleShape
            )
        )
    }
    val waterDropIcon: @Composable (modifier: Modifier) -> Unit = { modifier: Modifier ->
        Icon(
            imageVector = Icons.Filled.WaterDrop,
            contentDescription = null,
            modifier = modifier,
            tint = Color.White
        )
    }
    val trailingTextLambda: @Composable () -> Unit = {
        Spacer(
            modifier = Modifier.background(
                color = androidx.compose.material.MaterialTheme.colors.pickPrimaryText,
                shape = RectangleShape
            )
        )
    }
    val thermostatIcon: @Composable (modifier: Modifier) -> Unit = { modifier: Modifier ->
        Icon(
            imageVector = Icons.Filled.Thermostat,
            contentDescription = null,
            modifier = modifier,
            tint = Color.White
        )
    }
    val outlinedTextLambda: @Composable () -> Unit = {
        Spacer(
            modifier = Modifier.background(
                color = androidx.compose.material.MaterialTheme.colors.pickFooter,
                shape = RectangleShape
            )
        )
    }
    val opacityIcon: @Composable (modifier: Modifier) -> Unit = { modifier: Modifier ->
        Icon(
            imageVector = Icons.Filled.Opacity,
            contentDescription = null,
            modifier = modifier,
            tint = Color.White
        )
    }
    val subtitleTextLambda: @Composable () -> Unit = {
        Spacer(
            modifier = Modifier.background(
                color = androidx.compose.material.MaterialTheme.colors.pickBadge,
                shape = RectangleShape
            )
        )
    }
    /**
     * Runs with MaterialDialog as receiver. Button labels are resolved during composition, so they
     * follow the current locale.
     */
    val dialogButtonsLambda: @Composable MaterialDialog.() -> Unit = {
        positiveButton(
            text = stringResource(id = R.string.dialog_ok),
        )
        negativeButton(
            text = stringResource(id = R.string.dialog_cancel),
        )
    }
}
