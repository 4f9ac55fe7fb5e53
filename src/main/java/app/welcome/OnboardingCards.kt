/*
 * Keeps the welcome screen's onboarding pieces as composable lambdas, created once in an object
 * rather than rebuilt on each call. Most entries come in pairs for one brewing item. The Card
 * shows a drawable with a localized content description. The Label shows the same string through
 * StyledText, so an image and its caption read the same resource. The last entry supplies the text
 * for the start-exploring button.
 */
package app.welcome

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bratavia.aeromatic.R
import androidx.compose.material.Text

object OnboardingCards {
    /**
     * Resources are resolved inside the lambda, so the image and text follow the current
     * configuration, such as locale, each time it composes.
     */
    val aeropressCard: @Composable () -> Unit = {
        Image(
            painter = painterResource(R.drawable.ic_fact_card_aeropress_upright),
            contentDescription = stringResource(R.string.welcome_aeropress)
        )
    }

    /**
     * Uses the same string resource as aeropressCard's content description, so the caption and
     * accessibility text stay identical.
     */
    val aeropressLabel: @Composable () -> Unit = {
        StyledText(stringResource(R.string.welcome_aeropress))
    }

    val groundCoffeeCard: @Composable () -> Unit = {
        Image(
            painter = painterResource(R.drawable.ic_fact_card_beans),
            contentDescription = stringResource(R.string.welcome_ground_coffee)
        )
    }

    val groundCoffeeLabel: @Composable () -> Unit = {
        StyledText(stringResource(R.string.welcome_ground_coffee))
    }

    val hotWaterCard: @Composable () -> Unit = {
        Image(
            painter = painterResource(R.drawable.ic_fact_card_water),
            contentDescription = stringResource(R.string.welcome_hot_water)
        )
    }

    val hotWaterLabel: @Composable () -> Unit = {
        StyledText(stringResource(R.string.welcome_hot_water))
    }

    /**
     * Only the grinder image is given a modifier, adding 14 dp of padding on every side; the other
     * cards pass none.
     */
    val grinderCard: @Composable () -> Unit = {
        Image(
            painter = painterResource(R.drawable.ic_fact_card_grinder),
            contentDescription = stringResource(R.string.welcome_grinder),
            modifier = Modifier.padding(14.dp)
        )
    }

    val grinderLabel: @Composable () -> Unit = {
        StyledText(stringResource(R.string.welcome_grinder))
    }

    val scaleCard: @Composable () -> Unit = {
        Image(
            painter = painterResource(R.drawable.ic_fact_card_scale),
            contentDescription = stringResource(R.string.welcome_scale)
        )
    }

    val scaleLabel: @Composable () -> Unit = {
        StyledText(stringResource(R.string.welcome_scale))
    }

    val thermometerCard: @Composable () -> Unit = {
        Image(
            painter = painterResource(R.drawable.ic_fact_card_thermometer),
            contentDescription = stringResource(R.string.welcome_thermometer)
        )
    }

    val thermometerLabel: @Composable () -> Unit = {
        StyledText(stringResource(R.string.welcome_thermometer))
    }

    /**
     * Typed with a RowScope receiver so it can be handed straight to a Material Button's content
     * slot, as StartExploringBox does; the label is centered at 16 sp.
     */
    val startExploringButton: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.welcome_start_exploring),
            fontSize = 16.sp,
            textAlign = TextAlign.Center
        )
    }
}
