/*
 * Defines every kind of recipe step the app knows. Each kind is tied to the lower-case text
 * Jackson reads and writes for it, and getStringResId maps it to an R.string constant. Data
 * arrives as JSON text such as "pour_water_bloom", and Jackson turns it into POUR_WATER_BLOOM
 * through that constant's @JsonProperty name. Display code can then call getStringResId on the
 * constant to get R.string.recipe_step_pour_water_bloom. CUSTOM and UNKNOWN are the only kinds
 * with no R.string entry, so they yield null. A new constant without a branch in getStringResId
 * stops the class compiling, while one without @JsonProperty would be written under its upper-case
 * name.
 */
package com.bratavia.aeromatic.model

import com.fasterxml.jackson.annotation.JsonProperty as ApiName
import com.fasterxml.jackson.annotation.JsonProperty
import com.bratavia.aeromatic.R

/**
 * The JSON name of each constant comes from its annotation string, not from the Kotlin identifier.
 * Renaming a constant therefore leaves existing JSON readable, but editing an annotation string
 * changes what Jackson accepts and emits. The annotation has no effect on name() or valueOf(),
 * which still use the upper-case identifier. So valueOf("add_grounds") throws
 * IllegalArgumentException, while Jackson maps the same text to ADD_GROUNDS. Declaration order
 * sets ordinal() and the order of values(), so inserting a constant in the middle shifts the
 * ordinal of every constant after it.
 */
enum class RecipeStepType {
    /**
     * In every entry the wire name is the constant name in lower case, e.g. ADD_GROUNDS_VERY_FINE
     * is written as "add_grounds_very_fine". Keeping that pattern means the JSON text, the
     * constant and its key recipe_step_<wire name> can each be found from the others. Wire names
     * must also stay distinct, so that each JSON string picks out exactly one constant.
     */
    @JsonProperty("add_grounds") ADD_GROUNDS,
    /**
     * Jackson matches the whole string, not a prefix. JSON must carry the full
     * "add_grounds_brew_chamber" to reach this constant; plain "add_grounds" selects ADD_GROUNDS
     * above.
     */
    @JsonProperty("add_grounds_brew_chamber") ADD_GROUNDS_BREW_CHAMBER,
    @JsonProperty("add_grounds_espresso_grind") ADD_GROUNDS_ESPRESSO_GRIND,
    @JsonProperty("add_grounds_espresso_v60") ADD_GROUNDS_ESPRESSO_V60,
    @JsonProperty("add_grounds_finer_drip") ADD_GROUNDS_FINER_DRIP,
    /**
     * "add_grounds_finer_drip" is a prefix of this wire name, yet that text selects
     * ADD_GROUNDS_FINER_DRIP on the line above and never this longer constant.
     */
    @JsonProperty("add_grounds_finer_drip_coarser_espresso") ADD_GROUNDS_FINER_DRIP_COARSER_ESPRESSO,
    @JsonProperty("add_grounds_grind_by_roast") ADD_GROUNDS_GRIND_BY_ROAST,
    @JsonProperty("add_grounds_sea_salt") ADD_GROUNDS_SEA_SALT,
    @JsonProperty("add_grounds_shake") ADD_GROUNDS_SHAKE,
    @JsonProperty("add_grounds_stir") ADD_GROUNDS_STIR,
    @JsonProperty("add_grounds_table_salt") ADD_GROUNDS_TABLE_SALT,
    @JsonProperty("add_grounds_very_coarse") ADD_GROUNDS_VERY_COARSE,
    @JsonProperty("add_grounds_very_fine") ADD_GROUNDS_VERY_FINE,
    @JsonProperty("add_ice_dilute") ADD_ICE_DILUTE,
    /**
     * The digit is literal text in both the identifier and the wire name, so JSON must contain
     * exactly "align_plunger_level_2"; nothing here parses a number out of it.
     */
    @JsonProperty("align_plunger_level_2") ALIGN_PLUNGER_LEVEL_2,
    @JsonProperty("attach_cap_flip_plunge") ATTACH_CAP_FLIP_PLUNGE,
    @JsonProperty("attach_cap_metal_filter_cup") ATTACH_CAP_METAL_FILTER_CUP,
    @JsonProperty("attach_cap_remove_air") ATTACH_CAP_REMOVE_AIR,
    /**
     * Together with the lines around it, this forms a chain in which each name extends the one
     * before. As with every entry, only the exact full string selects this constant.
     */
    @JsonProperty("attach_cap_remove_air_steep") ATTACH_CAP_REMOVE_AIR_STEEP,
    @JsonProperty("attach_cap_remove_air_steep_cup") ATTACH_CAP_REMOVE_AIR_STEEP_CUP,
    @JsonProperty("attach_cap_steep") ATTACH_CAP_STEEP,
    @JsonProperty("attach_prismo_cap_steep") ATTACH_PRISMO_CAP_STEEP,
    @JsonProperty("cool_swirl") COOL_SWIRL,
    @JsonProperty("cool_temperature") COOL_TEMPERATURE,
    /**
     * The digits in this name are part of the identifier and of the wire string only; nothing in
     * this enum reads a quantity from them.
     */
    @JsonProperty("fill_glass_8_10_ice_cubes") FILL_GLASS_8_10_ICE_CUBES,
    @JsonProperty("fill_glass_ice") FILL_GLASS_ICE,
    @JsonProperty("fill_second_glass_ice_condensed_milk") FILL_SECOND_GLASS_ICE_CONDENSED_MILK,
    @JsonProperty("fill_shaker_ice") FILL_SHAKER_ICE,
    /**
     * FLIP is the shortest of the flip names. Text such as "flip_press" resolves to FLIP_PRESS
     * below, never to FLIP, because matching is exact.
     */
    @JsonProperty("flip") FLIP,
    @JsonProperty("flip_press") FLIP_PRESS,
    @JsonProperty("flip_press_pitcher") FLIP_PRESS_PITCHER,
    @JsonProperty("flip_press_pressure") FLIP_PRESS_PRESSURE,
    @JsonProperty("flip_press_slowly") FLIP_PRESS_SLOWLY,
    @JsonProperty("flip_press_stop_hiss") FLIP_PRESS_STOP_HISS,
    /**
     * The final part of this name is spelled out in words, unlike the digit forms elsewhere. JSON
     * must therefore use "fifteen_thirty" here, not digits.
     */
    @JsonProperty("flip_press_stop_hiss_fifteen_thirty") FLIP_PRESS_STOP_HISS_FIFTEEN_THIRTY,
    @JsonProperty("flip_press_through_hiss") FLIP_PRESS_THROUGH_HISS,
    @JsonProperty("flip_swirl_press") FLIP_SWIRL_PRESS,
    @JsonProperty("flip_swirl_press_stop_hiss") FLIP_SWIRL_PRESS_STOP_HISS,
    @JsonProperty("flip_swirl_tap") FLIP_SWIRL_TAP,
    @JsonProperty("flip_wait") FLIP_WAIT,
    @JsonProperty("grind_sift") GRIND_SIFT,
    /**
     * The digit sits directly after insert_ in both the constant and the wire name. Text such as
     * "insert_filters_rinse", without the 2, matches nothing in this group.
     */
    @JsonProperty("insert_2_filters_no_rinse") INSERT_2_FILTERS_NO_RINSE,
    @JsonProperty("insert_2_filters_rinse") INSERT_2_FILTERS_RINSE,
    @JsonProperty("insert_2_filters_rinse_bubbles") INSERT_2_FILTERS_RINSE_BUBBLES,
    @JsonProperty("insert_2_filters_rinse_no_discard") INSERT_2_FILTERS_RINSE_NO_DISCARD,
    @JsonProperty("insert_dry_aesir_filter_attach") INSERT_DRY_AESIR_FILTER_ATTACH,
    @JsonProperty("insert_filter_attach_no_rinse") INSERT_FILTER_ATTACH_NO_RINSE,
    @JsonProperty("insert_filter_rinse") INSERT_FILTER_RINSE,
    @JsonProperty("insert_filter_rinse_chamber") INSERT_FILTER_RINSE_CHAMBER,
    @JsonProperty("insert_filter_rinse_cold") INSERT_FILTER_RINSE_COLD,
    @JsonProperty("insert_filter_rinse_cup") INSERT_FILTER_RINSE_CUP,
    @JsonProperty("insert_filter_rinse_no_cup") INSERT_FILTER_RINSE_NO_CUP,
    @JsonProperty("insert_metal_paper_filter_rinse") INSERT_METAL_PAPER_FILTER_RINSE,
    /**
     * INSERT_PLUNGER_LIFT_STEEP is declared after the insert_plunger_press entries. values() and
     * ordinal() follow this written order, not alphabetical order.
     */
    @JsonProperty("insert_plunger_press") INSERT_PLUNGER_PRESS,
    @JsonProperty("insert_plunger_press_pausing") INSERT_PLUNGER_PRESS_PAUSING,
    @JsonProperty("insert_plunger_press_stop_hiss") INSERT_PLUNGER_PRESS_STOP_HISS,
    @JsonProperty("insert_plunger_lift_steep") INSERT_PLUNGER_LIFT_STEEP,
    @JsonProperty("insert_plunger_steep") INSERT_PLUNGER_STEEP,
    @JsonProperty("insert_plunger_swirl") INSERT_PLUNGER_SWIRL,
    @JsonProperty("insert_prismo_filter") INSERT_PRISMO_FILTER,
    @JsonProperty("insert_prismo_paper_filter") INSERT_PRISMO_PAPER_FILTER,
    @JsonProperty("insert_prismo_paper_filter_no_rinse") INSERT_PRISMO_PAPER_FILTER_NO_RINSE,
    @JsonProperty("let_bloom") LET_BLOOM,
    @JsonProperty("let_steep") LET_STEEP,
    @JsonProperty("let_steep_longer") LET_STEEP_LONGER,
    @JsonProperty("level_grounds") LEVEL_GROUNDS,
    /**
     * The pour_additional_water names share only the pour_ prefix with the pour_water names
     * further down. Text such as "pour_water" can therefore resolve only to POUR_WATER.
     */
    @JsonProperty("pour_additional_water") POUR_ADDITIONAL_WATER,
    @JsonProperty("pour_additional_water_spin") POUR_ADDITIONAL_WATER_SPIN,
    @JsonProperty("pour_additional_water_steep") POUR_ADDITIONAL_WATER_STEEP,
    @JsonProperty("pour_additional_water_stir_once") POUR_ADDITIONAL_WATER_STIR_ONCE,
    @JsonProperty("pour_additional_water_temperature") POUR_ADDITIONAL_WATER_TEMPERATURE,
    @JsonProperty("pour_additional_water_temperature_slowly") POUR_ADDITIONAL_WATER_TEMPERATURE_SLOWLY,
    /**
     * POUR_WATER heads the pour_water names. getStringResId lists the same constants in the same
     * order, which makes the two lists easy to compare when one is added.
     */
    @JsonProperty("pour_water") POUR_WATER,
    @JsonProperty("pour_water_10_seconds") POUR_WATER_10_SECONDS,
    @JsonProperty("pour_water_aggressive_spin") POUR_WATER_AGGRESSIVE_SPIN,
    @JsonProperty("pour_water_almost_maximum") POUR_WATER_ALMOST_MAXIMUM,
    @JsonProperty("pour_water_almost_maximum_additional") POUR_WATER_ALMOST_MAXIMUM_ADDITIONAL,
    @JsonProperty("pour_water_before_coffee") POUR_WATER_BEFORE_COFFEE,
    @JsonProperty("pour_water_bloom") POUR_WATER_BLOOM,
    @JsonProperty("pour_water_boiling") POUR_WATER_BOILING,
    @JsonProperty("pour_water_boiling_briskly") POUR_WATER_BOILING_BRISKLY,
    @JsonProperty("pour_water_circular") POUR_WATER_CIRCULAR,
    @JsonProperty("pour_water_cup") POUR_WATER_CUP,
    @JsonProperty("pour_water_level_1") POUR_WATER_LEVEL_1,
    @JsonProperty("pour_water_level_1_half") POUR_WATER_LEVEL_1_HALF,
    @JsonProperty("pour_water_maximum") POUR_WATER_MAXIMUM,
    @JsonProperty("pour_water_quickly") POUR_WATER_QUICKLY,
    @JsonProperty("pour_water_room_temperature") POUR_WATER_ROOM_TEMPERATURE,
    @JsonProperty("pour_water_side_spin") POUR_WATER_SIDE_SPIN,
    @JsonProperty("pour_water_slowly") POUR_WATER_SLOWLY,
    @JsonProperty("pour_water_swirl_bloom") POUR_WATER_SWIRL_BLOOM,
    @JsonProperty("pour_water_temperature") POUR_WATER_TEMPERATURE,
    @JsonProperty("pour_water_temperature_by_roast") POUR_WATER_TEMPERATURE_BY_ROAST,
    @JsonProperty("pour_water_twist") POUR_WATER_TWIST,
    @JsonProperty("preheat_chamber_cup") PREHEAT_CHAMBER_CUP,
    @JsonProperty("preheat_equipment_15_seconds") PREHEAT_EQUIPMENT_15_SECONDS,
    @JsonProperty("press_chilled_cup") PRESS_CHILLED_CUP,
    /**
     * Declared before PRESS_GENTLY_FIRMLY_THROUGH_HISS, while getStringResId lists the two the
     * other way round. Only ordinal() and values() follow this order.
     */
    @JsonProperty("press_gently_through_hiss") PRESS_GENTLY_THROUGH_HISS,
    @JsonProperty("press_gently_firmly_through_hiss") PRESS_GENTLY_FIRMLY_THROUGH_HISS,
    @JsonProperty("press_hard_through_hiss") PRESS_HARD_THROUGH_HISS,
    @JsonProperty("press_immediately_force") PRESS_IMMEDIATELY_FORCE,
    @JsonProperty("press_shaker") PRESS_SHAKER,
    @JsonProperty("press_slow") PRESS_SLOW,
    @JsonProperty("press_slow_leave_slurry") PRESS_SLOW_LEAVE_SLURRY,
    @JsonProperty("press_slow_stop_hiss") PRESS_SLOW_STOP_HISS,
    @JsonProperty("press_slow_through_hiss") PRESS_SLOW_THROUGH_HISS,
    @JsonProperty("press_slow_through_hiss_no_compact") PRESS_SLOW_THROUGH_HISS_NO_COMPACT,
    @JsonProperty("press_touch_puck") PRESS_TOUCH_PUCK,
    /**
     * "insert_plunger_press" and "reinsert_plunger_press" are different strings. Text for
     * INSERT_PLUNGER_PRESS never resolves to a reinsert constant, or the reverse.
     */
    @JsonProperty("reinsert_plunger_press") REINSERT_PLUNGER_PRESS,
    @JsonProperty("reinsert_plunger_press_stop_hiss") REINSERT_PLUNGER_PRESS_STOP_HISS,
    @JsonProperty("reinsert_plunger_press_through_hiss") REINSERT_PLUNGER_PRESS_THROUGH_HISS,
    @JsonProperty("reinsert_plunger_sit") REINSERT_PLUNGER_SIT,
    @JsonProperty("remove_aeropress") REMOVE_AEROPRESS,
    @JsonProperty("remove_aeropress_shake") REMOVE_AEROPRESS_SHAKE,
    @JsonProperty("remove_excess_air") REMOVE_EXCESS_AIR,
    @JsonProperty("remove_excess_air_attach_filter_sit") REMOVE_EXCESS_AIR_ATTACH_FILTER_SIT,
    @JsonProperty("remove_plunger_break_crust") REMOVE_PLUNGER_BREAK_CRUST,
    @JsonProperty("remove_plunger_pour_additional_quick") REMOVE_PLUNGER_POUR_ADDITIONAL_QUICK,
    @JsonProperty("remove_plunger_stir") REMOVE_PLUNGER_STIR,
    @JsonProperty("remove_plunger_stir_3_more_times") REMOVE_PLUNGER_STIR_3_MORE_TIMES,
    @JsonProperty("remove_plunger_stir_3_times") REMOVE_PLUNGER_STIR_3_TIMES,
    @JsonProperty("remove_plunger_stir_again") REMOVE_PLUNGER_STIR_AGAIN,
    @JsonProperty("remove_plunger_stir_top_to_bottom") REMOVE_PLUNGER_STIR_TOP_TO_BOTTOM,
    @JsonProperty("reset_repeat") RESET_REPEAT,
    @JsonProperty("shake_pour") SHAKE_POUR,
    /**
     * Stir counts are fixed inside each name, e.g. STIR_3_TIMES and STIR_3_TIMES_GENTLY are
     * separate values. A count not listed here has no constant in this enum.
     */
    @JsonProperty("stir_1_time") STIR_1_TIME,
    @JsonProperty("stir_2_more_times") STIR_2_MORE_TIMES,
    @JsonProperty("stir_3_times") STIR_3_TIMES,
    @JsonProperty("stir_3_times_gently") STIR_3_TIMES_GENTLY,
    @JsonProperty("stir_3_times_vigorously") STIR_3_TIMES_VIGOROUSLY,
    @JsonProperty("stir_5_times") STIR_5_TIMES,
    @JsonProperty("stir_5_times_bloom") STIR_5_TIMES_BLOOM,
    @JsonProperty("stir_5_times_gently") STIR_5_TIMES_GENTLY,
    @JsonProperty("stir_5_times_paddle") STIR_5_TIMES_PADDLE,
    @JsonProperty("stir_5_times_paddle_sit") STIR_5_TIMES_PADDLE_SIT,
    @JsonProperty("stir_10_times") STIR_10_TIMES,
    @JsonProperty("stir_20_times") STIR_20_TIMES,
    @JsonProperty("stir_32_times_vigorously") STIR_32_TIMES_VIGOROUSLY,
    @JsonProperty("stir_35_times_gently_sit") STIR_35_TIMES_GENTLY_SIT,
    @JsonProperty("stir_back_forth") STIR_BACK_FORTH,
    @JsonProperty("stir_back_forth_10_times") STIR_BACK_FORTH_10_TIMES,
    @JsonProperty("stir_back_forth_rising") STIR_BACK_FORTH_RISING,
    @JsonProperty("stir_back_forth_top_to_bottom") STIR_BACK_FORTH_TOP_TO_BOTTOM,
    /**
     * STIR_CHOPSTICK and STIR_CHOPSTICKS differ only by a trailing s. They are separate constants
     * with separate keys, so JSON must spell the one it means.
     */
    @JsonProperty("stir_chopstick") STIR_CHOPSTICK,
    @JsonProperty("stir_chopsticks") STIR_CHOPSTICKS,
    @JsonProperty("stir_continuously") STIR_CONTINUOUSLY,
    @JsonProperty("stir_gently_sit") STIR_GENTLY_SIT,
    @JsonProperty("stir_immediately_bloom") STIR_IMMEDIATELY_BLOOM,
    @JsonProperty("stir_immediately_bottom") STIR_IMMEDIATELY_BOTTOM,
    @JsonProperty("stir_insert_plunger_sit") STIR_INSERT_PLUNGER_SIT,
    @JsonProperty("stir_let_drip") STIR_LET_DRIP,
    @JsonProperty("stir_more") STIR_MORE,
    @JsonProperty("stir_paddle") STIR_PADDLE,
    @JsonProperty("stir_paddle_lightly_bloom") STIR_PADDLE_LIGHTLY_BLOOM,
    @JsonProperty("stir_quick") STIR_QUICK,
    @JsonProperty("stir_quick_bloom") STIR_QUICK_BLOOM,
    @JsonProperty("stir_remove_clumps") STIR_REMOVE_CLUMPS,
    @JsonProperty("stir_spoon_back_forth_left_right") STIR_SPOON_BACK_FORTH_LEFT_RIGHT,
    @JsonProperty("stir_to_agitate") STIR_TO_AGITATE,
    @JsonProperty("stir_to_saturate") STIR_TO_SATURATE,
    @JsonProperty("stir_twice_sit") STIR_TWICE_SIT,
    /**
     * SWIRL is matched only by the bare text "swirl". Each swirl_ variant below needs its full
     * wire name.
     */
    @JsonProperty("swirl") SWIRL,
    @JsonProperty("swirl_cup_chamber_plunger") SWIRL_CUP_CHAMBER_PLUNGER,
    @JsonProperty("swirl_let_sit") SWIRL_LET_SIT,
    @JsonProperty("swirl_level_1") SWIRL_LEVEL_1,
    @JsonProperty("swirl_pitcher") SWIRL_PITCHER,
    @JsonProperty("swirl_press_through_hiss") SWIRL_PRESS_THROUGH_HISS,
    @JsonProperty("swirl_turbulent_wiggle") SWIRL_TURBULENT_WIGGLE,
    @JsonProperty("tamp_paddle_knife_bloom") TAMP_PADDLE_KNIFE_BLOOM,
    @JsonProperty("tamp_spoon_sit") TAMP_SPOON_SIT,
    @JsonProperty("top_up_cold_milk") TOP_UP_COLD_MILK,
    @JsonProperty("top_up_stir") TOP_UP_STIR,
    @JsonProperty("top_up_water_amount") TOP_UP_WATER_AMOUNT,
    @JsonProperty("top_up_water_room_temperature") TOP_UP_WATER_ROOM_TEMPERATURE,
    @JsonProperty("top_up_water_temperature") TOP_UP_WATER_TEMPERATURE,
    @JsonProperty("top_up_water_to_taste") TOP_UP_WATER_TO_TASTE,
    @JsonProperty("top_up_water_to_taste_amount") TOP_UP_WATER_TO_TASTE_AMOUNT,
    /**
     * The digits here are part of the wire name like the others in this enum; no count is derived
     * from them.
     */
    @JsonProperty("transfer_10_times") TRANSFER_10_TIMES,
    @JsonProperty("transfer_fresh_ice") TRANSFER_FRESH_ICE,
    @JsonProperty("transfer_ice_condensed_milk_stir") TRANSFER_ICE_CONDENSED_MILK_STIR,
    @JsonProperty("transfer_pitcher") TRANSFER_PITCHER,
    @JsonProperty("transfer_swirl") TRANSFER_SWIRL,
    /**
     * CUSTOM is read from and written as "custom". It has no fixed text, which is why
     * getStringResId gives null for it.
     */
    @JsonProperty("custom") CUSTOM,
    @JsonProperty("unknown") UNKNOWN,
    /**
     * Kotlin requires this semicolon to end the constant list because the enum declares a member
     * function after it.
     */
    ;

    /**
     * Resolves this constant to its R.string key through a when used as an expression with no else
     * branch. The compiler rejects the enum if any constant lacks a branch, so a new step type
     * cannot be added without choosing its key here. Only CUSTOM and UNKNOWN return null, and the
     * return type is Int?, so every caller has to handle null before using the result.
     */
    fun getStringResId(): Int? = when (this) {
        // Every branch from here to TRANSFER_SWIRL names its key as recipe_step_ plus the
        // constant's wire name. For a new step the key follows from its @JsonProperty string, e.g.
        // "stir_3_times" gives recipe_step_stir_3_times.
        ADD_GROUNDS -> R.string.recipe_step_add_grounds
        ADD_GROUNDS_BREW_CHAMBER -> R.string.recipe_step_add_grounds_brew_chamber
        ADD_GROUNDS_ESPRESSO_GRIND -> R.string.recipe_step_add_grounds_espresso_grind
        ADD_GROUNDS_ESPRESSO_V60 -> R.string.recipe_step_add_grounds_espresso_v60
        ADD_GROUNDS_FINER_DRIP -> R.string.recipe_step_add_grounds_finer_drip
        ADD_GROUNDS_FINER_DRIP_COARSER_ESPRESSO -> R.string.recipe_step_add_grounds_finer_drip_coarser_espresso
        ADD_GROUNDS_GRIND_BY_ROAST -> R.string.recipe_step_add_grounds_grind_by_roast
        ADD_GROUNDS_SEA_SALT -> R.string.recipe_step_add_grounds_sea_salt
        ADD_GROUNDS_SHAKE -> R.string.recipe_step_add_grounds_shake
        ADD_GROUNDS_STIR -> R.string.recipe_step_add_grounds_stir
        ADD_GROUNDS_TABLE_SALT -> R.string.recipe_step_add_grounds_table_salt
        ADD_GROUNDS_VERY_COARSE -> R.string.recipe_step_add_grounds_very_coarse
        ADD_GROUNDS_VERY_FINE -> R.string.recipe_step_add_grounds_very_fine
        ADD_ICE_DILUTE -> R.string.recipe_step_add_ice_dilute
        ALIGN_PLUNGER_LEVEL_2 -> R.string.recipe_step_align_plunger_level_2
        ATTACH_CAP_FLIP_PLUNGE -> R.string.recipe_step_attach_cap_flip_plunge
        ATTACH_CAP_METAL_FILTER_CUP -> R.string.recipe_step_attach_cap_metal_filter_cup
        ATTACH_CAP_REMOVE_AIR -> R.string.recipe_step_attach_cap_remove_air
        ATTACH_CAP_REMOVE_AIR_STEEP -> R.string.recipe_step_attach_cap_remove_air_steep
        ATTACH_CAP_REMOVE_AIR_STEEP_CUP -> R.string.recipe_step_attach_cap_remove_air_steep_cup
        ATTACH_CAP_STEEP -> R.string.recipe_step_attach_cap_steep
        ATTACH_PRISMO_CAP_STEEP -> R.string.recipe_step_attach_prismo_cap_steep
        COOL_SWIRL -> R.string.recipe_step_cool_swirl
        COOL_TEMPERATURE -> R.string.recipe_step_cool_temperature
        FILL_GLASS_8_10_ICE_CUBES -> R.string.recipe_step_fill_glass_8_10_ice_cubes
        FILL_GLASS_ICE -> R.string.recipe_step_fill_glass_ice
        FILL_SECOND_GLASS_ICE_CONDENSED_MILK -> R.string.recipe_step_fill_second_glass_ice_condensed_milk
        FILL_SHAKER_ICE -> R.string.recipe_step_fill_shaker_ice
        // FLIP and each flip variant get their own key. No variant borrows the key of a shorter
        // name such as FLIP, so each one's text can differ.
        FLIP -> R.string.recipe_step_flip
        FLIP_PRESS -> R.string.recipe_step_flip_press
        FLIP_PRESS_PITCHER -> R.string.recipe_step_flip_press_pitcher
        FLIP_PRESS_PRESSURE -> R.string.recipe_step_flip_press_pressure
        FLIP_PRESS_SLOWLY -> R.string.recipe_step_flip_press_slowly
        FLIP_PRESS_STOP_HISS -> R.string.recipe_step_flip_press_stop_hiss
        FLIP_PRESS_STOP_HISS_FIFTEEN_THIRTY -> R.string.recipe_step_flip_press_stop_hiss_fifteen_thirty
        FLIP_PRESS_THROUGH_HISS -> R.string.recipe_step_flip_press_through_hiss
        FLIP_SWIRL_PRESS -> R.string.recipe_step_flip_swirl_press
        FLIP_SWIRL_PRESS_STOP_HISS -> R.string.recipe_step_flip_swirl_press_stop_hiss
        FLIP_SWIRL_TAP -> R.string.recipe_step_flip_swirl_tap
        FLIP_WAIT -> R.string.recipe_step_flip_wait
        GRIND_SIFT -> R.string.recipe_step_grind_sift
        // The 2 carries into the key unchanged, giving recipe_step_insert_2_filters_no_rinse.
        // Keys, like wire names, keep the digits exactly as written.
        INSERT_2_FILTERS_NO_RINSE -> R.string.recipe_step_insert_2_filters_no_rinse
        INSERT_2_FILTERS_RINSE -> R.string.recipe_step_insert_2_filters_rinse
        INSERT_2_FILTERS_RINSE_BUBBLES -> R.string.recipe_step_insert_2_filters_rinse_bubbles
        INSERT_2_FILTERS_RINSE_NO_DISCARD -> R.string.recipe_step_insert_2_filters_rinse_no_discard
        INSERT_DRY_AESIR_FILTER_ATTACH -> R.string.recipe_step_insert_dry_aesir_filter_attach
        INSERT_FILTER_ATTACH_NO_RINSE -> R.string.recipe_step_insert_filter_attach_no_rinse
        INSERT_FILTER_RINSE -> R.string.recipe_step_insert_filter_rinse
        INSERT_FILTER_RINSE_CHAMBER -> R.string.recipe_step_insert_filter_rinse_chamber
        INSERT_FILTER_RINSE_COLD -> R.string.recipe_step_insert_filter_rinse_cold
        INSERT_FILTER_RINSE_CUP -> R.string.recipe_step_insert_filter_rinse_cup
        INSERT_FILTER_RINSE_NO_CUP -> R.string.recipe_step_insert_filter_rinse_no_cup
        INSERT_METAL_PAPER_FILTER_RINSE -> R.string.recipe_step_insert_metal_paper_filter_rinse
        INSERT_PLUNGER_PRESS -> R.string.recipe_step_insert_plunger_press
        INSERT_PLUNGER_PRESS_PAUSING -> R.string.recipe_step_insert_plunger_press_pausing
        INSERT_PLUNGER_PRESS_STOP_HISS -> R.string.recipe_step_insert_plunger_press_stop_hiss
        INSERT_PLUNGER_LIFT_STEEP -> R.string.recipe_step_insert_plunger_lift_steep
        INSERT_PLUNGER_STEEP -> R.string.recipe_step_insert_plunger_steep
        INSERT_PLUNGER_SWIRL -> R.string.recipe_step_insert_plunger_swirl
        INSERT_PRISMO_FILTER -> R.string.recipe_step_insert_prismo_filter
        INSERT_PRISMO_PAPER_FILTER -> R.string.recipe_step_insert_prismo_paper_filter
        INSERT_PRISMO_PAPER_FILTER_NO_RINSE -> R.string.recipe_step_insert_prismo_paper_filter_no_rinse
        LET_BLOOM -> R.string.recipe_step_let_bloom
        LET_STEEP -> R.string.recipe_step_let_steep
        LET_STEEP_LONGER -> R.string.recipe_step_let_steep_longer
        LEVEL_GROUNDS -> R.string.recipe_step_level_grounds
        POUR_ADDITIONAL_WATER -> R.string.recipe_step_pour_additional_water
        POUR_ADDITIONAL_WATER_SPIN -> R.string.recipe_step_pour_additional_water_spin
        POUR_ADDITIONAL_WATER_STEEP -> R.string.recipe_step_pour_additional_water_steep
        POUR_ADDITIONAL_WATER_STIR_ONCE -> R.string.recipe_step_pour_additional_water_stir_once
        POUR_ADDITIONAL_WATER_TEMPERATURE -> R.string.recipe_step_pour_additional_water_temperature
        POUR_ADDITIONAL_WATER_TEMPERATURE_SLOWLY -> R.string.recipe_step_pour_additional_water_temperature_slowly
        // Each pour_water constant maps one to one onto its own key in declaration order. A gap in
        // this list shows up as a compile error, not as a silent null.
        POUR_WATER -> R.string.recipe_step_pour_water
        POUR_WATER_10_SECONDS -> R.string.recipe_step_pour_water_10_seconds
        POUR_WATER_AGGRESSIVE_SPIN -> R.string.recipe_step_pour_water_aggressive_spin
        POUR_WATER_ALMOST_MAXIMUM -> R.string.recipe_step_pour_water_almost_maximum
        POUR_WATER_ALMOST_MAXIMUM_ADDITIONAL -> R.string.recipe_step_pour_water_almost_maximum_additional
        POUR_WATER_BEFORE_COFFEE -> R.string.recipe_step_pour_water_before_coffee
        POUR_WATER_BLOOM -> R.string.recipe_step_pour_water_bloom
        POUR_WATER_BOILING -> R.string.recipe_step_pour_water_boiling
        POUR_WATER_BOILING_BRISKLY -> R.string.recipe_step_pour_water_boiling_briskly
        POUR_WATER_CIRCULAR -> R.string.recipe_step_pour_water_circular
        POUR_WATER_CUP -> R.string.recipe_step_pour_water_cup
        POUR_WATER_LEVEL_1 -> R.string.recipe_step_pour_water_level_1
        POUR_WATER_LEVEL_1_HALF -> R.string.recipe_step_pour_water_level_1_half
        POUR_WATER_MAXIMUM -> R.string.recipe_step_pour_water_maximum
        POUR_WATER_QUICKLY -> R.string.recipe_step_pour_water_quickly
        POUR_WATER_ROOM_TEMPERATURE -> R.string.recipe_step_pour_water_room_temperature
        POUR_WATER_SIDE_SPIN -> R.string.recipe_step_pour_water_side_spin
        POUR_WATER_SLOWLY -> R.string.recipe_step_pour_water_slowly
        POUR_WATER_SWIRL_BLOOM -> R.string.recipe_step_pour_water_swirl_bloom
        POUR_WATER_TEMPERATURE -> R.string.recipe_step_pour_water_temperature
        POUR_WATER_TEMPERATURE_BY_ROAST -> R.string.recipe_step_pour_water_temperature_by_roast
        POUR_WATER_TWIST -> R.string.recipe_step_pour_water_twist
        PREHEAT_CHAMBER_CUP -> R.string.recipe_step_preheat_chamber_cup
        PREHEAT_EQUIPMENT_15_SECONDS -> R.string.recipe_step_preheat_equipment_15_seconds
        PRESS_CHILLED_CUP -> R.string.recipe_step_press_chilled_cup
        // Listed before PRESS_GENTLY_THROUGH_HISS, the reverse of the declaration order. Each
        // branch names a single distinct constant, so branch order changes no result.
        PRESS_GENTLY_FIRMLY_THROUGH_HISS -> R.string.recipe_step_press_gently_firmly_through_hiss
        PRESS_GENTLY_THROUGH_HISS -> R.string.recipe_step_press_gently_through_hiss
        PRESS_HARD_THROUGH_HISS -> R.string.recipe_step_press_hard_through_hiss
        PRESS_IMMEDIATELY_FORCE -> R.string.recipe_step_press_immediately_force
        PRESS_SHAKER -> R.string.recipe_step_press_shaker
        PRESS_SLOW -> R.string.recipe_step_press_slow
        PRESS_SLOW_LEAVE_SLURRY -> R.string.recipe_step_press_slow_leave_slurry
        PRESS_SLOW_STOP_HISS -> R.string.recipe_step_press_slow_stop_hiss
        PRESS_SLOW_THROUGH_HISS -> R.string.recipe_step_press_slow_through_hiss
        PRESS_SLOW_THROUGH_HISS_NO_COMPACT -> R.string.recipe_step_press_slow_through_hiss_no_compact
        PRESS_TOUCH_PUCK -> R.string.recipe_step_press_touch_puck
        // The three reinsert constants each return a key distinct from the matching insert
        // constant. INSERT_PLUNGER_PRESS and REINSERT_PLUNGER_PRESS can therefore show different
        // text.
        REINSERT_PLUNGER_PRESS -> R.string.recipe_step_reinsert_plunger_press
        REINSERT_PLUNGER_PRESS_STOP_HISS -> R.string.recipe_step_reinsert_plunger_press_stop_hiss
        REINSERT_PLUNGER_PRESS_THROUGH_HISS -> R.string.recipe_step_reinsert_plunger_press_through_hiss
        REINSERT_PLUNGER_SIT -> R.string.recipe_step_reinsert_plunger_sit
        REMOVE_AEROPRESS -> R.string.recipe_step_remove_aeropress
        REMOVE_AEROPRESS_SHAKE -> R.string.recipe_step_remove_aeropress_shake
        REMOVE_EXCESS_AIR -> R.string.recipe_step_remove_excess_air
        REMOVE_EXCESS_AIR_ATTACH_FILTER_SIT -> R.string.recipe_step_remove_excess_air_attach_filter_sit
        REMOVE_PLUNGER_BREAK_CRUST -> R.string.recipe_step_remove_plunger_break_crust
        REMOVE_PLUNGER_POUR_ADDITIONAL_QUICK -> R.string.recipe_step_remove_plunger_pour_additional_quick
        REMOVE_PLUNGER_STIR -> R.string.recipe_step_remove_plunger_stir
        REMOVE_PLUNGER_STIR_3_MORE_TIMES -> R.string.recipe_step_remove_plunger_stir_3_more_times
        REMOVE_PLUNGER_STIR_3_TIMES -> R.string.recipe_step_remove_plunger_stir_3_times
        REMOVE_PLUNGER_STIR_AGAIN -> R.string.recipe_step_remove_plunger_stir_again
        REMOVE_PLUNGER_STIR_TOP_TO_BOTTOM -> R.string.recipe_step_remove_plunger_stir_top_to_bottom
        RESET_REPEAT -> R.string.recipe_step_reset_repeat
        SHAKE_POUR -> R.string.recipe_step_shake_pour
        // Counts in stir names carry into keys unchanged, e.g. STIR_32_TIMES_VIGOROUSLY maps to
        // recipe_step_stir_32_times_vigorously. This method computes or formats no count.
        STIR_1_TIME -> R.string.recipe_step_stir_1_time
        STIR_2_MORE_TIMES -> R.string.recipe_step_stir_2_more_times
        STIR_3_TIMES -> R.string.recipe_step_stir_3_times
        STIR_3_TIMES_GENTLY -> R.string.recipe_step_stir_3_times_gently
        STIR_3_TIMES_VIGOROUSLY -> R.string.recipe_step_stir_3_times_vigorously
        STIR_5_TIMES -> R.string.recipe_step_stir_5_times
        STIR_5_TIMES_BLOOM -> R.string.recipe_step_stir_5_times_bloom
        STIR_5_TIMES_GENTLY -> R.string.recipe_step_stir_5_times_gently
        STIR_5_TIMES_PADDLE -> R.string.recipe_step_stir_5_times_paddle
        STIR_5_TIMES_PADDLE_SIT -> R.string.recipe_step_stir_5_times_paddle_sit
        STIR_10_TIMES -> R.string.recipe_step_stir_10_times
        STIR_20_TIMES -> R.string.recipe_step_stir_20_times
        STIR_32_TIMES_VIGOROUSLY -> R.string.recipe_step_stir_32_times_vigorously
        STIR_35_TIMES_GENTLY_SIT -> R.string.recipe_step_stir_35_times_gently_sit
        STIR_BACK_FORTH -> R.string.recipe_step_stir_back_forth
        STIR_BACK_FORTH_10_TIMES -> R.string.recipe_step_stir_back_forth_10_times
        STIR_BACK_FORTH_RISING -> R.string.recipe_step_stir_back_forth_rising
        STIR_BACK_FORTH_TOP_TO_BOTTOM -> R.string.recipe_step_stir_back_forth_top_to_bottom
        // The singular and plural chopstick constants map to separate keys, so the two steps can
        // show different text.
        STIR_CHOPSTICK -> R.string.recipe_step_stir_chopstick
        STIR_CHOPSTICKS -> R.string.recipe_step_stir_chopsticks
        STIR_CONTINUOUSLY -> R.string.recipe_step_stir_continuously
        STIR_GENTLY_SIT -> R.string.recipe_step_stir_gently_sit
        STIR_IMMEDIATELY_BLOOM -> R.string.recipe_step_stir_immediately_bloom
        STIR_IMMEDIATELY_BOTTOM -> R.string.recipe_step_stir_immediately_bottom
        STIR_INSERT_PLUNGER_SIT -> R.string.recipe_step_stir_insert_plunger_sit
        STIR_LET_DRIP -> R.string.recipe_step_stir_let_drip
        STIR_MORE -> R.string.recipe_step_stir_more
        STIR_PADDLE -> R.string.recipe_step_stir_paddle
        STIR_PADDLE_LIGHTLY_BLOOM -> R.string.recipe_step_stir_paddle_lightly_bloom
        STIR_QUICK -> R.string.recipe_step_stir_quick
        STIR_QUICK_BLOOM -> R.string.recipe_step_stir_quick_bloom
        STIR_REMOVE_CLUMPS -> R.string.recipe_step_stir_remove_clumps
        STIR_SPOON_BACK_FORTH_LEFT_RIGHT -> R.string.recipe_step_stir_spoon_back_forth_left_right
        STIR_TO_AGITATE -> R.string.recipe_step_stir_to_agitate
        STIR_TO_SATURATE -> R.string.recipe_step_stir_to_saturate
        STIR_TWICE_SIT -> R.string.recipe_step_stir_twice_sit
        SWIRL -> R.string.recipe_step_swirl
        SWIRL_CUP_CHAMBER_PLUNGER -> R.string.recipe_step_swirl_cup_chamber_plunger
        SWIRL_LET_SIT -> R.string.recipe_step_swirl_let_sit
        SWIRL_LEVEL_1 -> R.string.recipe_step_swirl_level_1
        SWIRL_PITCHER -> R.string.recipe_step_swirl_pitcher
        SWIRL_PRESS_THROUGH_HISS -> R.string.recipe_step_swirl_press_through_hiss
        SWIRL_TURBULENT_WIGGLE -> R.string.recipe_step_swirl_turbulent_wiggle
        TAMP_PADDLE_KNIFE_BLOOM -> R.string.recipe_step_tamp_paddle_knife_bloom
        TAMP_SPOON_SIT -> R.string.recipe_step_tamp_spoon_sit
        TOP_UP_COLD_MILK -> R.string.recipe_step_top_up_cold_milk
        TOP_UP_STIR -> R.string.recipe_step_top_up_stir
        TOP_UP_WATER_AMOUNT -> R.string.recipe_step_top_up_water_amount
        TOP_UP_WATER_ROOM_TEMPERATURE -> R.string.recipe_step_top_up_water_room_temperature
        TOP_UP_WATER_TEMPERATURE -> R.string.recipe_step_top_up_water_temperature
        // TOP_UP_WATER_TO_TASTE and TOP_UP_WATER_TO_TASTE_AMOUNT resolve to different keys. Which
        // one a recipe gets is decided by its JSON text, not by this method.
        TOP_UP_WATER_TO_TASTE -> R.string.recipe_step_top_up_water_to_taste
        TOP_UP_WATER_TO_TASTE_AMOUNT -> R.string.recipe_step_top_up_water_to_taste_amount
        TRANSFER_10_TIMES -> R.string.recipe_step_transfer_10_times
        TRANSFER_FRESH_ICE -> R.string.recipe_step_transfer_fresh_ice
        TRANSFER_ICE_CONDENSED_MILK_STIR -> R.string.recipe_step_transfer_ice_condensed_milk_stir
        TRANSFER_PITCHER -> R.string.recipe_step_transfer_pitcher
        TRANSFER_SWIRL -> R.string.recipe_step_transfer_swirl
        // CUSTOM yields null rather than a key. A caller that shows text for a CUSTOM step gets
        // nothing to show from this method.
        CUSTOM -> null
        // UNKNOWN also yields null. Replacing these two branches with an else would still compile,
        // but a constant later added without its own branch would then fall into the else instead
        // of failing to compile.
        UNKNOWN -> null
    }
}
