/*
 * Builds a recipe's detail screen from three stacked sections: a header of creator and tags, a
 * descriptive text, and a label/value list of equipment and bean advice laid out by
 * AlternatingRowLayout. Most content comes from the Recipe passed in. The brew-time tag instead
 * sums the timers of the view model's own recipe, and the ratio tag reads the view model's ratio
 * text. Each section, and each tag within the header, is skipped when its data is empty, so the
 * screen shrinks to what the recipe actually has.
 */
package app.recipe.detail

import android.app.Application
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.composables.Tab
import app.composables.TabSize
import app.grinder.composeBeanRecommendation
import app.ui.theme.pickSurface
import com.bratavia.aeromatic.R
import com.bratavia.aeromatic.model.Recipe
import com.bratavia.aeromatic.model.flagPainterResId
import com.google.accompanist.flowlayout.FlowRow
import kotlin.math.floor
import kotlin.math.roundToInt

@Composable
fun RecipeScreen(
	viewModel: RecipeInfoViewModel,
	recipe: Recipe
) = Column(verticalArrangement = Arrangement.spacedBy(18.dp)) {
	showHeader(viewModel, recipe)
	showBlurb(recipe)
	showEquipment(recipe)
}

/**
 * Children must alternate label then value, because AlternatingRowLayout pairs each even-indexed
 * child with the odd one after it. showInfoRow emits exactly two Text nodes, one pair per call.
 */
@Composable
fun ContentFrame(content: @Composable () -> Unit) = Layout(
	content = content,
	measurePolicy = AlternatingRowLayout
)

@Composable
fun showHeader(viewModel: RecipeInfoViewModel, recipe: Recipe) = Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
	// The creator row is shown only for a non-empty creator. When the recipe has no flag resource,
	// the row shows just the name.
	if (recipe.creator != null && recipe.creator.isNotEmpty())
		Row(
			modifier = Modifier.padding(start = 6.dp),
			horizontalArrangement = Arrangement.spacedBy(8.dp),
			verticalAlignment = Alignment.CenterVertically
		) {
			recipe.flagPainterResId?.let {
				Image(
					painter = painterResource(id = it),
					contentDescription = recipe.countryCode,
					modifier = Modifier.size(17.dp)
				)
			}
			Text(
				text = recipe.creator,
				color = MaterialTheme.colorScheme.primary,
				style = MaterialTheme.typography.bodyLarge
			)
		}

	FlowRow(mainAxisSpacing = 8.dp, crossAxisSpacing = 8.dp) {
		Tab(
			text = stringResource(id = recipe.strength.getStringResId()),
			size = TabSize.LARGE,
			trailing = { CupTypeContent(recipe = recipe) }
		)
		// Total time is the sum of every timer duration, which the split below treats as seconds.
		val duration = viewModel.recipe.timers.sumOf { it.duration }
		val timeFormat = viewModel.getApplication<Application>().let {
			// A zero or negative total gives null, and the check below then hides the time tag.
			if (duration > 0) {
				// Splits the total into whole minutes and a rounded remainder. For example, 150.4
				// gives 2 minutes and 30 seconds, 120 gives 2 minutes, and 45 gives 0 minutes and
				// 45 seconds.
				val minutes = floor(duration / 60).roundToInt()
				val seconds = (duration - minutes * 60).roundToInt()

				// The format is chosen by which parts are non-zero, so a zero minutes or seconds
				// part is left out. A total under 0.5 rounds to 0 seconds and still uses the
				// seconds format.
				if (minutes > 0 && seconds > 0)
					it.getString(R.string.time_format_minutes_seconds_short, minutes.toString(), seconds.toString())
				else if (minutes > 0)
					it.getString(R.string.time_format_minutes_short, minutes.toString())
				else it.getString(R.string.time_format_seconds_short, seconds.toString())
			} else null
		}
		if (!timeFormat.isNullOrEmpty()) {
			Tab(
				text = timeFormat,
				size = TabSize.LARGE,
				trailing = brewTimeInfoSlot
			)
		}

		// The ratio tag is shown only when the view model currently holds a non-empty ratio text.
		val ratio = viewModel.ratioTextState.value
		if (!ratio.isNullOrEmpty()) {
			Tab(
				text = ratio,
				size = TabSize.LARGE,
				trailing = brewRatioInfoSlot
			)
		}
	}
}

@Composable
fun showBlurb(recipe: Recipe) {
	// Recipe ids listed here use a bundled, localized blurb resource. Any other id falls back to
	// the recipe's own blurb, which may be null.
	val blurb = when (recipe.id) {
		"wac_2022" -> stringResource(R.string.recipe_blurb_wac_2022)
		"wac_2021" -> stringResource(R.string.recipe_blurb_wac_2021)
		"wac_2021_2nd_place" -> stringResource(R.string.recipe_blurb_wac_2021_2nd_place)
		"wac_2019" -> stringResource(R.string.recipe_blurb_wac_2019)
		"wac_2019_2nd_place" -> stringResource(R.string.recipe_blurb_wac_2019_2nd_place)
		"wac_2018" -> stringResource(R.string.recipe_blurb_wac_2018)
		"wac_2018_2nd_place" -> stringResource(R.string.recipe_blurb_wac_2018_2nd_place)
		"wac_2017" -> stringResource(R.string.recipe_blurb_wac_2017)
		"wac_2017_2nd_place" -> stringResource(R.string.recipe_blurb_wac_2017_2nd_place)
		"wac_2016" -> stringResource(R.string.recipe_blurb_wac_2016)
		"wac_2015" -> stringResource(R.string.recipe_blurb_wac_2015)
		"dad_got_this_vietnamese_iced_aeropress" -> stringResource(R.string.recipe_blurb_dad_got_this_vietnamese_iced_aeropress)
		"james_hoffman_aeropress" -> stringResource(R.string.recipe_blurb_james_hoffman_aeropress)
		"james_hoffman_aeropress_espresso" -> stringResource(R.string.recipe_blurb_james_hoffman_aeropress_espresso)
		"james_hoffman_aeropress_iced" -> stringResource(R.string.recipe_blurb_james_hoffman_aeropress_iced)
		"joshua_rey_prismo" -> stringResource(R.string.recipe_blurb_joshua_rey_prismo)
		"tim_wendelboe_aeropress_basic" -> stringResource(R.string.recipe_blurb_tim_wendelboe_aeropress_basic)
		"tim_wendelboe_aeropress_strong" -> stringResource(R.string.recipe_blurb_tim_wendelboe_aeropress_strong)
		"wade_preston_new_orleans_2018_prismo" -> stringResource(R.string.recipe_blurb_wade_preston_new_orleans_2018_prismo)
		"joseph_robertson_espresso" -> stringResource(R.string.recipe_blurb_joseph_robertson_espresso)
		"michael_fabian_prismo" -> stringResource(R.string.recipe_blurb_michael_fabian_prismo)
		"wendelien_van_bunnik_everyday_aeropress" -> stringResource(R.string.recipe_blurb_wendelien_van_bunnik_everyday_aeropress)
		"bould_brothers_aeropress" -> stringResource(R.string.recipe_blurb_bould_brothers_aeropress)
		"coffee_with_april_aeropress" -> stringResource(R.string.recipe_blurb_coffee_with_april_aeropress)
		"coffee_with_carl_light_roast_aeropress" -> stringResource(R.string.recipe_blurb_coffee_with_carl_light_roast_aeropress)
		"kyle_rowsell_2022_competition_aeropress" -> stringResource(R.string.recipe_blurb_kyle_rowsell_2022_competition_aeropress)
		"coffee_geek_clover_style_aeropress" -> stringResource(R.string.recipe_blurb_coffee_geek_clover_style_aeropress)
		"good_coffee_vibes_aeropress_iced" -> stringResource(R.string.recipe_blurb_good_coffee_vibes_aeropress_iced)
		"seattle_coffee_gear_aeropress_iced" -> stringResource(R.string.recipe_blurb_seattle_coffee_gear_aeropress_iced)
		"michael_butterworth_regular_cup" -> stringResource(R.string.recipe_blurb_michael_butterworth_regular_cup)
		"the_real_sprometheus_all_round_aeropress" -> stringResource(R.string.recipe_blurb_the_real_sprometheus_all_round_aeropress)
		"the_real_sprometheus_no_press_aeropress" -> stringResource(R.string.recipe_blurb_the_real_sprometheus_no_press_aeropress)
		"alternative_brewing_prismo" -> stringResource(R.string.recipe_blurb_alternative_brewing_prismo)
		"jonathan_gagne_aeropress_non_prismo" -> stringResource(R.string.recipe_blurb_jonathan_gagne_aeropress_non_prismo)
		"jonathan_gagne_aeropress_prismo" -> stringResource(R.string.recipe_blurb_jonathan_gagne_aeropress_prismo)
		"original_aeropress_regular_cup" -> stringResource(R.string.recipe_blurb_original_aeropress_regular_cup)
		"original_aeropress_espresso" -> stringResource(R.string.recipe_blurb_original_aeropress_espresso)
		"original_aeropress_cold_brew" -> stringResource(R.string.recipe_blurb_original_aeropress_cold_brew)
		"fellow_prismo" -> stringResource(R.string.recipe_blurb_fellow_prismo)
		else -> recipe.blurb
	}

	// A null or empty blurb emits nothing, leaving this section out of the screen.
	if (blurb != null && blurb.isNotEmpty()) Text(
		text = blurb,
		style = MaterialTheme.typography.bodyLarge
	)
}

@Composable
fun showEquipment(recipe: Recipe) {
	// The frame is drawn only when there is equipment or a bean recommendation.
	// composeBeanRecommendation is evaluated here and again when the bean row is built.
	if (!(recipe.equipment.isEmpty() && recipe.composeBeanRecommendation() == null)) ContentFrame {
		if (recipe.equipment.isNotEmpty())
			showInfoRow(
				R.string.recipe_info_equipment,
				recipe.equipment.mapNotNull { it.stringResId }.map { stringResource(id = it) }
					.joinToString(", ")
			)

		// The bean row is added only when a recommendation exists, so the frame may hold one or
		// two label/value pairs.
		recipe.composeBeanRecommendation()?.let {
			showInfoRow(R.string.recipe_info_bean, it)
		}
	}
}

@Composable
fun showInfoRow(labelResId: Int, value: String) {
	// The label takes its color from the Material 2 theme's pickSurface, while its typography
	// comes from Material 3, matching the value text.
	Text(
		text = stringResource(id = labelResId),
		color = androidx.compose.material.MaterialTheme.colors.pickSurface,
		style = MaterialTheme.typography.bodyLarge
	)
	Text(
		text = value,
		style = MaterialTheme.typography.bodyLarge
	)
}
