package accountsettings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import theme.pickDivider
import theme.pickSuccess

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
/**
 * Composable lambdas used by the account services screen.
 */
internal object AccountServicesComposables {
	/**
	 * The caller's modifier lets SettingsItem control placement. A null description makes screen
	 * readers skip the icon, leaving the title to speak.
	 */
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
			Spacer(
				modifier =
					Modifier.background(
						pickSuccess(MaterialTheme.colorScheme),
						shape = RectangleShape,
					),
			)
		}
	/**
	 * This uses the same fixed tint and null description as scaffoldLambda so both leading icons
	 * match.
	 */
	val deleteIconLambda: @Composable (Modifier) -> Unit =
		@Composable { modifier ->
			// The icon is built once and cached for later use.
			var icon = h0.t_2.a
			if (icon == null) {
				val builder = d1.d_2.a_2("Filled.DeleteForever", 24f, 24f, 24f, 24f, 0L, 0, false, 224)
				val fill = SolidColor(Color.Black)
				val path = h0.j.a(6f, 19f)
				path.d(0f, 1.1f, 0.9f, 2f, 2f, 2f)
				path.f(8f)
				path.d(1.1f, 0f, 2f, -0.9f, 2f, -2f)
				path.g(18f, 7f)
				path.g(6f, 7f)
				path.m(12f)
				path.b()
				path.i(8.46f, 11.88f)
				path.h(1.41f, -1.41f)
				path.g(12f, 12.59f)
				path.h(2.12f, -2.12f)
				path.h(1.41f, 1.41f)
				path.g(13.41f, 14f)
				path.h(2.12f, 2.12f)
				path.h(-1.41f, 1.41f)
				path.g(12f, 15.41f)
				path.h(-2.12f, 2.12f)
				path.h(-1.41f, -1.41f)
				path.g(10.59f, 14f)
				path.h(-2.13f, -2.12f)
				path.b()
				path.i(15.5f, 4f)
				path.h(-1f, -1f)
				path.f(-5f)
				path.h(-1f, 1f)
				path.g(5f, 4f)
				path.m(2f)
				path.f(14f)
				path.g(19f, 4f)
				path.b()
				d1.d_2.a_2.c(builder, path.a, fill)
				icon = builder.d()
				h0.t_2.a = icon
			}
			Icon(
				icon,
				contentDescription = null,
				modifier = modifier,
				tint = Color.White,
			)
		}
	/**
	 * This uses the theme's divider color, while chevronLambda uses the success color.
	 */
	val trailingIconLambda: @Composable () -> Unit =
		@Composable {
			Spacer(
				modifier =
					Modifier.background(
						pickDivider(MaterialTheme.colorScheme),
						shape = RectangleShape,
					),
			)
		}
}
