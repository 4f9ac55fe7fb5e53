/*
 * Converts a grinder setting, which is a list of per-unit values, to and from a single step
 * position so that one number picker can edit it. It also formats settings as text and maps unit
 * labels to string resources. A setting becomes a position by normalizing it and then summing each
 * value's offset from its unit minimum times that unit's weight. settingFromSteps reverses this by
 * dividing greedily by the weights. The weights are rebuilt from each unit's span whenever they
 * are read.
 */
package app.grinder

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.composables.CoffeeGramsDecrementHandler
import app.composables.numberPicker
import com.bratavia.aeromatic.R
import com.bratavia.aeromatic.model.CharacterMode
import com.bratavia.aeromatic.model.Grinder
import com.bratavia.aeromatic.model.GrinderRange
import com.bratavia.aeromatic.model.GrinderSetting
import com.bratavia.aeromatic.model.GrinderUnit
import com.bratavia.aeromatic.model.GrinderUnitLabel
import com.bratavia.aeromatic.model.GrinderUnitRange
import com.bratavia.aeromatic.model.Recipe
import kotlin.math.roundToInt

@Composable
fun SettingSlider(
  grinder: Grinder,
  setting: GrinderSetting,
  minSetting: GrinderSetting? = null,
  maxSetting: GrinderSetting? = null,
  clamp: Boolean = true,
  onDone: () -> Unit = {},
  onUpdate: (newSetting: GrinderSetting) -> Unit
) {
  // Without an explicit bound the picker spans the grinder's full range. With clamp set, an
  // explicit bound is still held inside that range.
  val min = grinder.positionOf(minSetting ?: grinder.range.grinder.start, clamp)
  val max = grinder.positionOf(maxSetting ?: grinder.range.grinder.end, clamp)
  // The shown value is always clamped, so an out-of-range setting still lands on the picker's
  // scale.
  val value = grinder.positionOf(setting, clamp = true)
  val options = grinder.unitLabelsText()?.uppercase()
  val labeled = grinder.hasLabeledUnits()
  val font = if (labeled) CoffeeGramsDecrementHandler.MONOSPACED else CoffeeGramsDecrementHandler.DEFAULT
  // Only onValueChange honours clamp; formatValue always clamps, so labels never show values
  // outside the grinder range.
  numberPicker(
    min = min,
    max = max,
    value = value,
    label = options,
    style = font,
    formatValue = { position ->
      grinder.settingFromSteps(position, clamp = true).formatSetting(grinder.units, grinder.unitSeparator)
    },
    onRelease = onDone,
    onValueChange = { position -> onUpdate(grinder.settingFromSteps(position, clamp)) },
  )
}

/**
 * Maps scale linearly across the aeropress range positions. For example, with positions 10..30 and
 * scale 0.25, (20 × 0.25) rounds to 5, giving position 15.
 */
fun settingForScale(grinder: Grinder, scale: Double): GrinderSetting {
  val aeropress = grinder.positionRange(grinder.range.aeropress)
  return grinder.settingFromSteps(((aeropress.last - aeropress.first) * scale).roundToInt() + aeropress.first, clamp = true)
}

/**
 * An explicit grindScaleFactor on the recipe takes precedence over the scale factor of its
 * grindSize.
 */
fun Grinder.settingForRecipe(recipe: Recipe) =
  settingForScale(this, recipe.grindScaleFactor ?: recipe.grindSize.scaleFactor)

/**
 * The clamp compares positions rather than per-unit values, so a setting with an overflowing unit
 * is still kept between the range ends.
 */
fun Grinder.positionOf(setting: GrinderSetting, clamp: Boolean) =
  stepsOf(this, setting, weights).let { steps ->
    if (!clamp) return@let steps
    val min = stepsOf(this, range.grinder.start, weights)
    val max = stepsOf(this, range.grinder.end, weights)
    maxOf(min, minOf(steps, max))
  }

fun Grinder.positionRange(unitRange: GrinderUnitRange) =
  positionOf(unitRange.start, clamp = true)..positionOf(unitRange.end, clamp = true)

/**
 * zip stops at the shorter list, so units without a value and values without a unit are dropped.
 */
fun GrinderSetting.formatSetting(
  units: List<GrinderUnit>,
  unitSeparator: String
): String =
  units.zip(values)
    .map { (unit, position) ->
      val characters = unit.characters
      // Characters are indexed from the end, so position 0 selects the last character.
      if (characters == null) position.toString() else when (unit.characterMode ?: CharacterMode.FULL) {
        // The index is clamped into the string. For "ABC", position 5 shows 'C' and position -1
        // shows 'A'.
        CharacterMode.SINGLE -> characters[minOf(maxOf(0, position), characters.length - 1)]
        // Upper-case the selected character, replace blanks around it with dots and trim the surrounding words
        CharacterMode.FULL -> characters.lowercase().replaceRange(
          characters.length - 1 - position,
          characters.length - position,
          characters[characters.length - 1 - position].uppercase()
        ).let { result ->
          if (result[characters.length - 1 - position] == ' ') {
            // This walks outward from the selected blank one step each way per pass. The first
            // stop decides which run of blanks becomes dots. A stop on the right is a non-blank or
            // the string end; a stop on the left is a non-blank or index 0. The replacement always
            // has the same length as the range it replaces, so indices stay valid.
            var start = characters.length - 1 - position
            var end = start
            while (start != 0 && result[start] == ' ') {
              if (++end == result.length || result[end - 1] != ' ') {
                return@let result.replaceRange(
                  characters.length - 1 - position until end - 1,
                  ".".repeat(end - 1 - (characters.length - 1 - position))
                )
              }
              start--
            }
            result.replaceRange(start + 1..characters.length - 1 - position, ".".repeat(characters.length - 1 - position - start))
          } else result
        }.let { result ->
          var value = result
          // Repeats until nothing changes. Each pass drops one leading and one trailing
          // all-lowercase word. Words that hold the upper-cased character or dots never match, so
          // for example "light Medium dark" becomes "Medium".
          do {
            val trimmed = value.replace("^[a-z0-9]+ +".toRegex(), "").replace(" +[a-z0-9]+$".toRegex(), "").trim()
            if (trimmed == value) break
            value = trimmed
          } while (true)
          value
        }
      }
    }
    .joinToString(unitSeparator)

/**
 * Whether any unit of this grinder has non-empty [GrinderUnit.characters].
 *
 * Decides the picker font: [app.composables.CoffeeGramsDecrementHandler.MONOSPACED]
 * when `true`, [app.composables.CoffeeGramsDecrementHandler.DEFAULT] otherwise.
 */
fun Grinder.hasLabeledUnits(): Boolean =
  units.any { it.characters?.isNotEmpty() == true }

/**
 * The when is exhaustive, so adding a label value forces a new branch here.
 */
fun GrinderUnitLabel.pluralStringRes(): Int =
  when (this) {
    GrinderUnitLabel.CLICK -> R.string.grinder_unit_click_plural
    GrinderUnitLabel.DOT -> R.string.grinder_unit_dot_plural
    GrinderUnitLabel.NOTCH -> R.string.grinder_unit_notch_plural
    GrinderUnitLabel.NUMBER -> R.string.grinder_unit_number_plural
    GrinderUnitLabel.ROTATION -> R.string.grinder_unit_rotation_plural
    GrinderUnitLabel.STEP -> R.string.grinder_unit_step_plural
  }

/**
 * Returns the singular string resource for each label, in contrast to the plural ones above.
 */
fun settingFromLabel(label: GrinderUnitLabel): Int =
  when (label) {
    GrinderUnitLabel.CLICK -> R.string.grinder_unit_click
    GrinderUnitLabel.DOT -> R.string.grinder_unit_dot
    GrinderUnitLabel.NOTCH -> R.string.grinder_unit_notch
    GrinderUnitLabel.NUMBER -> R.string.grinder_unit_number
    GrinderUnitLabel.ROTATION -> R.string.grinder_unit_rotation
    GrinderUnitLabel.STEP -> R.string.grinder_unit_step
  }

/**
 * Make and model are joined with a space. The untitled string is used only when both are empty.
 */
@Composable
fun Grinder.titleOf() = listOf(make, model)
  .filter { it.isNotEmpty() }
  .let { if (it.isEmpty()) stringResource(R.string.grinder_untitled) else it.joinToString(" ") }

/**
 * Returns null when no unit has a label, so the picker then shows no label text.
 */
@Composable
fun Grinder.unitLabelsText() =
  units.mapNotNull { unit ->
    unit.label?.let { it.pluralStringRes() }?.let { stringResource(it) }
  }.ifEmpty { null }?.joinToString(".")

/** Number of steps one increment of each unit represents, most significant unit first. */
val Grinder.weights: List<Int>
  get() = units.drop(1).reversed().foldIndexed(mutableListOf(1)) { i, acc, unit ->
    val max = unit.maximum
      ?: if (units.size - 1 - i < range.grinder.end.values.size) {
        // A unit without a maximum borrows the range end's value for its index. Failing that, it
        // falls back to its minimum, which gives a span of 1.
        range.grinder.end.values[units.size - 1 - i]
      } else unit.minimum
    // Each weight is the unit's span times the weight of the unit after it. For example, units
    // with spans 10 and 4 after the first give [1, 4, 40], which reversed is [40, 4, 1].
    acc.add((max - unit.minimum + 1) * (acc.lastOrNull() ?: 1))
    acc
  }.reversed()

fun Grinder.withNormalizedRange() = copy(
  range = GrinderRange(
    grinder = normalizeUnitRange(range.grinder),
    aeropress = normalizeUnitRange(range.aeropress)
  )
)

/**
 * The setting is padded with unit minimums or truncated to the unit count. Each value is then
 * clamped into its unit's bounds, with no upper bound when maximum is null.
 */
fun Grinder.normalizeSetting(setting: GrinderSetting) = GrinderSetting(
  setting.values
    .toMutableList()
    .apply {
      while (size < units.size) add(units[size].minimum)
      while (size > units.size) removeLast()
    }
    .zip(units)
    .map { (value, unit) -> minOf(maxOf(value, unit.minimum), unit.maximum ?: Int.MAX_VALUE) }
)

fun Grinder.normalizeUnitRange(unitRange: GrinderUnitRange) = GrinderUnitRange(
  start = normalizeSetting(unitRange.start),
  end = normalizeSetting(unitRange.end)
)

fun Grinder.settingFromSteps(steps: Int, clamp: Boolean) = weights.let { weights ->
  if (clamp && steps <= stepsOf(this, range.grinder.start, weights)) return@let range.grinder.start
  if (clamp && steps >= stepsOf(this, range.grinder.end, weights)) return@let range.grinder.end
  var remaining = steps
  // Split the step count into one value per unit, most significant first
  val values = emptyList<Int>().toMutableList()
  // This is a mixed-radix split. With weights [40, 4, 1] and minimums [0, 0, 1], 47 steps give 1
  // (rest 7), then 1 (rest 3), then 1 + 3. The result is [1, 1, 4].
  for ((index, weight) in weights.withIndex()) {
    // Uses a minimum of 0 for weight indices past the unit list.
    val min = if (index < units.size) units[index].minimum else 0
    val count = (remaining / weight.toDouble()).toInt()
    values.add(min + count)
    remaining -= count * weight
  }
  return@let GrinderSetting(values)
}

/**
 * This is the inverse of settingFromSteps. For the example above, [1, 1, 4] sums to 40 + 4 + 3 =
 * 47.
 */
fun stepsOf(grinder: Grinder, setting: GrinderSetting, weights: List<Int>) =
  grinder.normalizeSetting(setting).values
    .zip(weights)
    .foldIndexed(0) { index, acc, (value, weight) ->
      acc + (value - (if (index < grinder.units.size) grinder.units[index].minimum else 0)) * weight
    }

/**
 * A setting stored in recipeCalvaRel for this recipe id wins, after normalization. Otherwise the
 * setting is derived from the recipe's scale factor.
 */
fun Grinder.recipeSetting(recipe: Recipe) =
  recipeCalvaRel[recipe.id]?.let { normalizeSetting(it) } ?: settingForRecipe(recipe)
