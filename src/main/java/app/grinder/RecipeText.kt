/*
 * Turns recipes and their steps into display text, and also compares and classifies recipes.
 * Built-in recipes are recognised by id and get localized titles and bean recommendations from
 * string resources, while any other recipe falls back to its stored title. Title lookup has a
 * composable path through stringResource and a Context path through getString, and both read
 * getTitleResId, so the two stay in step. Step text goes through resolveStepText before
 * composeStepText fills in the water amount.
 */
package app.grinder

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.support.UnitFormatter
import com.bratavia.aeromatic.R
import com.bratavia.aeromatic.model.Recipe
import com.bratavia.aeromatic.model.RecipeCategory
import com.bratavia.aeromatic.model.RecipeStep
import com.bratavia.aeromatic.model.Settings

/**
 * Composable counterpart of resolveTitle. It can only run inside composition, so code outside
 * composition uses resolveTitle instead.
 */
@Composable
fun Recipe.composeTitle(): String {
    val resId = getTitleResId()
    return if (resId != null) {
        stringResource(resId)
    } else {
        title
    }
}

/**
 * Returns null for every id not listed here, including user recipes and built-in ids such as
 * wac_2012 that have a title resource but no recommendation, so callers must handle a missing
 * value.
 */
@Composable
fun Recipe.composeBeanRecommendation(): String? = when (id) {
    "wac_2022_2nd_place" -> stringResource(R.string.recipe_bean_recommendation_wac_2022_2nd_place)
    "wac_2019_2nd_place" -> stringResource(R.string.recipe_bean_recommendation_wac_2019_2nd_place)
    "wac_2014_2nd_place" -> stringResource(R.string.recipe_bean_recommendation_wac_2014_2nd_place)
    "wac_2016_2nd_place" -> stringResource(R.string.recipe_bean_recommendation_wac_2016_2nd_place)
    "wac_2021_2nd_place" -> stringResource(R.string.recipe_bean_recommendation_wac_2021_2nd_place)
    "wac_2018_2nd_place" -> stringResource(R.string.recipe_bean_recommendation_wac_2018_2nd_place)
    "wac_2023_2nd_place" -> stringResource(R.string.recipe_bean_recommendation_wac_2023_2nd_place)
    "wac_2015_2nd_place" -> stringResource(R.string.recipe_bean_recommendation_wac_2015_2nd_place)
    "wac_2017_2nd_place" -> stringResource(R.string.recipe_bean_recommendation_wac_2017_2nd_place)
    "wac_2014" -> stringResource(R.string.recipe_bean_recommendation_wac_2014)
    "wac_2015" -> stringResource(R.string.recipe_bean_recommendation_wac_2015)
    "wac_2016" -> stringResource(R.string.recipe_bean_recommendation_wac_2016)
    "wac_2017" -> stringResource(R.string.recipe_bean_recommendation_wac_2017)
    "wac_2018" -> stringResource(R.string.recipe_bean_recommendation_wac_2018)
    "wac_2019" -> stringResource(R.string.recipe_bean_recommendation_wac_2019)
    "wac_2021" -> stringResource(R.string.recipe_bean_recommendation_wac_2021)
    "wac_2022" -> stringResource(R.string.recipe_bean_recommendation_wac_2022)
    "wac_2023" -> stringResource(R.string.recipe_bean_recommendation_wac_2023)
    "dad_got_this_vietnamese_iced_aeropress" -> stringResource(R.string.recipe_bean_recommendation_dad_got_this_vietnamese_iced_aeropress)
    "tim_wendelboe_aeropress_strong" -> stringResource(R.string.recipe_bean_recommendation_tim_wendelboe_aeropress_strong)
    "coffee_with_april_aeropress" -> stringResource(R.string.recipe_bean_recommendation_coffee_with_april_aeropress)
    "fellow_prismo" -> stringResource(R.string.recipe_bean_recommendation_fellow_prismo)
    "seattle_coffee_gear_aeropress_iced" -> stringResource(R.string.recipe_bean_recommendation_seattle_coffee_gear_aeropress_iced)
    "james_hoffman_aeropress_espresso" -> stringResource(R.string.recipe_bean_recommendation_james_hoffman_aeropress_espresso)
    "tim_wendelboe_aeropress_basic" -> stringResource(R.string.recipe_bean_recommendation_tim_wendelboe_aeropress_basic)
    else -> null
}

/**
 * The step type's string resource wins, then the stored text, then an empty string. This must
 * match resolveStepText.
 * Its ${water} placeholder, if any, takes the step's weight in the user's unit.
 */
fun composeStepText(unitFormatter: UnitFormatter, step: RecipeStep, context: Context, settings: Settings): String {
    val text = step.resolveStepText(context)
    // The search text is the literal ${water}, because the backslash stops Kotlin from treating it
    // as a template. With no weight, the text is returned untouched, placeholder included.
    return step.weight?.let { text.replace("\${water}", unitFormatter.formatWater(it, settings.waterAmountUnit)) } ?: text
}

/**
 * Only the fields listed here are compared, so id, category and any field left out can differ and
 * the recipes still match.
 */
fun Recipe.hasSameContent(other: Recipe): Boolean {
    // Weights and temperature are compared after toInt drops the fraction. So 18.2 and 18.9 count
    // as the same, while 17.9 and 18.0 do not.
    return this.steps == other.steps &&
            this.timers == other.timers &&
            this.title == other.title &&
            this.strength == other.strength &&
            this.grindSize == other.grindSize &&
            this.brewMethod == other.brewMethod &&
            this.coffeeWeight.toInt() == other.coffeeWeight.toInt() &&
            this.waterWeight.toInt() == other.waterWeight.toInt() &&
            this.waterTemperature.toInt() == other.waterTemperature.toInt()
}

/**
 * Non-composable counterpart of composeTitle, for code that holds a Context.
 */
fun Recipe.resolveTitle(context: Context): String {
    val resId = getTitleResId()
    return if (resId != null) {
        context.getString(resId)
    } else {
        title
    }
}

/**
 * Maps built-in recipe ids to title resources and returns null for anything else. Both title
 * functions read null as the cue to use the stored title.
 */
fun Recipe.getTitleResId(): Int? {
    return when (id) {
        "wac_2022_2nd_place" -> R.string.recipe_title_wac_2022_2nd_place
        "wac_2019_2nd_place" -> R.string.recipe_title_wac_2019_2nd_place
        "wac_2014_2nd_place" -> R.string.recipe_title_wac_2014_2nd_place
        "wac_2016_2nd_place" -> R.string.recipe_title_wac_2016_2nd_place
        "wac_2021_2nd_place" -> R.string.recipe_title_wac_2021_2nd_place
        "wac_2018_2nd_place" -> R.string.recipe_title_wac_2018_2nd_place
        "wade_preston_new_orleans_2018_prismo" -> R.string.recipe_title_wade_preston_new_orleans_2018_prismo
        "wac_2023_2nd_place" -> R.string.recipe_title_wac_2023_2nd_place
        "wac_2015_2nd_place" -> R.string.recipe_title_wac_2015_2nd_place
        "wac_2017_2nd_place" -> R.string.recipe_title_wac_2017_2nd_place
        "wac_2012" -> R.string.recipe_title_wac_2012
        "wac_2013" -> R.string.recipe_title_wac_2013
        "wac_2014" -> R.string.recipe_title_wac_2014
        "wac_2015" -> R.string.recipe_title_wac_2015
        "wac_2016" -> R.string.recipe_title_wac_2016
        "wac_2017" -> R.string.recipe_title_wac_2017
        "wac_2018" -> R.string.recipe_title_wac_2018
        "wac_2019" -> R.string.recipe_title_wac_2019
        "wac_2021" -> R.string.recipe_title_wac_2021
        "wac_2022" -> R.string.recipe_title_wac_2022
        "wac_2023" -> R.string.recipe_title_wac_2023
        else -> null
    }
}

fun RecipeStep.resolveStepText(context: Context): String {
    // A step type that has a resource ignores the stored text entirely, so editing the text of
    // such a step changes nothing on screen.
    return type.getStringResId()?.let { context.getString(it) } ?: text ?: ""
}

/**
 * Built-in categories count as curated, and user-created or imported ones do not. This when has no
 * else branch, so adding a RecipeCategory value will not compile until the new value is placed in
 * one group.
 */
val Recipe.isCurated: Boolean get() = when (category) {
    RecipeCategory.BARISTA,
    RecipeCategory.BLOG,
    RecipeCategory.CHAMPIONSHIP,
    RecipeCategory.ORIGINAL,
    RecipeCategory.OTHER,
    RecipeCategory.ROASTER -> true

    RecipeCategory.USER_CREATED,
    RecipeCategory.IMPORTED -> false
}
