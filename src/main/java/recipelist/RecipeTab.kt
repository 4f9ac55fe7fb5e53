package recipelist

/**
 * The tabs of the recipe list, in the order they are shown; RecipeListViewModel picks each tab's
 * recipes.
 */
enum class RecipeTab {
    ALL,
    MY_RECIPES,
    CUSTOM,
    HOT_CUP,
    ESPRESSO,
    ICED,
    CHAMPIONSHIP,
}
