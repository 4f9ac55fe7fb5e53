/*
 * Holds the composable lambdas that AccountActions passes into its SettingsItem rows as icon and
 * leading slots. Two of them draw a white Lock or DeleteForever icon at the modifier the caller
 * gives. The other two draw a plain rectangle filled with a theme color.
 */
package accountsettings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.ui.theme.pickDivider
import app.ui.theme.pickSuccess

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DeleteForever
import androidx.compose.material.icons.filled.Lock
import androidx.compose.ui.graphics.Color
/**
 * Composable lambdas used by the account services screen.
 */
internal object AccountServicesComposables {
	val scaffoldLambda: @Composable (Modifier) -> Unit =
		@Composable { modifier ->
			Icon(
				Icons.Filled.Lock,
				contentDescription = null,
				modifier = modifier,
				tint = Color.White,
			)
		}
	val chevronLambda: @Composable () -> Unit =
		@Composable {
			// The Spacer sets no size of its own, so the colored rectangle takes whatever size its
			// slot's constraints give it.
			Spacer(
				modifier =
					Modifier.background(
						MaterialTheme.colors.pickSuccess,
						shape = RectangleShape,
					),
			)
		}
	val deleteIconLambda: @Composable (Modifier) -> Unit =
		@Composable { modifier ->
			Icon(
				Icons.Filled.DeleteForever,
				contentDescription = null,
				modifier = modifier,
				tint = Color.White,
			)
		}
	val trailingIconLambda: @Composable () -> Unit =
		@Composable {
			// Works like chevronLambda but is filled with pickDivider instead of pickSuccess.
			Spacer(
				modifier =
					Modifier.background(
						MaterialTheme.colors.pickDivider,
						shape = RectangleShape,
					),
			)
		}
}
