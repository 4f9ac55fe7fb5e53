/*
 * Builds the Discover screen's five sections once, on first use, and serves the same list through
 * categories. findCategory turns a categoryID into a DiscoverCategory by searching the action
 * items first and then the photo items. For an action item, every field except the title is chosen
 * by its destination through when expressions. For a photo item, the title, order flag and filter
 * are copied from the item. Recipe-list sections hold no items, so findCategory never returns a
 * category for them.
 */
package app.data

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Casino
import androidx.compose.material.icons.filled.Person
import com.bratavia.aeromatic.R
import com.bratavia.aeromatic.model.DiscoverActionItem
import com.bratavia.aeromatic.model.DiscoverCategory
import com.bratavia.aeromatic.model.DiscoverContent
import com.bratavia.aeromatic.model.DiscoverDestination
import com.bratavia.aeromatic.model.DiscoverItemSize
import com.bratavia.aeromatic.model.DiscoverPhotoItem
import com.bratavia.aeromatic.model.DiscoverSection

import androidx.compose.material.icons.filled.Favorite
// Provides the sections of the Discover screen and looks up the category behind a categoryID.
class DiscoverRepository: DiscoverCategoryProvider {

    // Lazy initialization ensures that data is only constructed when first requested
    private val sections: List<DiscoverSection> by lazy {
        // The order of this list is the order that categories exposes, and it is also the search
        // order in findCategory, where firstOrNull picks the earliest match. If two photo items
        // ever shared a categoryID, the one in the cup-types section would win over the one in the
        // explore section. Action items are searched first, so an action item would win over any
        // photo item with the same ID.
        listOf(
            // SECTION 1: Quick Links. Focuses on actions/navigation.
            DiscoverSection(
                titleRes = R.string.discover_section_quick_links_title,
                content = DiscoverContent.Actions(
                    actionItems = listOf(
                        DiscoverActionItem(
                            icon = Icons.Filled.Casino,
                            iconColor = BackgroundColorComposable,
                            titleRes = R.string.discover_action_random_recipe_title,
                            subtitleRes = R.string.discover_action_random_recipe_subtitle,
                            destination = DiscoverDestination.RANDOM_RECIPE
                        ),
                        DiscoverActionItem(
                            icon = Icons.Filled.Person,
                            iconColor = SurfaceColorComposable,
                            titleRes = R.string.discover_action_my_recipes_title,
                            subtitleRes = R.string.discover_action_my_recipes_subtitle,
                            destination = DiscoverDestination.MY_RECIPES,
                            categoryID = "category_my_recipes"
                        ),
                        DiscoverActionItem(
                            icon = Icons.Filled.Favorite,
                            iconColor = OutlineColorComposable,
                            titleRes = R.string.discover_action_favorites_title,
                            subtitleRes = R.string.discover_action_favorites_subtitle,
                            destination = DiscoverDestination.FAVORITES,
                            categoryID = "category_favorites"
                        )
                    )
                )
            ),
            
            // SECTION 2: Cup Types.
            DiscoverSection(
                titleRes = R.string.discover_section_cup_types_title,
                content = DiscoverContent.Photos(
                    photoItems = listOf(
                        DiscoverPhotoItem(
                            imageRes = R.drawable.photo_regular_cup,
                            titleRes = R.string.discover_photo_regular_cup_title,
                            subtitleRes = R.string.discover_photo_regular_cup_subtitle,
                            categoryID = "category_regular_cup",
                            recipeFilter = IsRegularCupRecipe
                        ),
                        DiscoverPhotoItem(
                            imageRes = R.drawable.photo_espresso,
                            titleRes = R.string.discover_photo_espresso_title,
                            subtitleRes = R.string.discover_photo_espresso_subtitle,
                            categoryID = "category_espresso",
                            recipeFilter = IsEspressoRecipe
                        ),
                        DiscoverPhotoItem(
                            imageRes = R.drawable.photo_iced_coffee,
                            titleRes = R.string.discover_photo_iced_coffee_title,
                            subtitleRes = R.string.discover_photo_iced_coffee_subtitle,
                            categoryID = "category_iced_coffee",
                            recipeFilter = IsIcedCoffeeRecipe
                        ),
                        // The championship category lists its recipes in reversed order.
                        DiscoverPhotoItem(
                            imageRes = R.drawable.photo_championship,
                            titleRes = R.string.discover_photo_championships_title,
                            subtitleRes = R.string.discover_photo_championships_subtitle,
                            categoryID = "category_championships",
                            recipeFilter = IsChampionshipRecipe,
                            reversesRecipeOrder = true
                        )
                    ),
                    size = DiscoverItemSize.SMALL
                )
            ),
            
            // SECTION 3: Explore.
            DiscoverSection(
                titleRes = R.string.discover_section_explore_title,
                content = DiscoverContent.Photos(
                    photoItems = listOf(
                        DiscoverPhotoItem(
                            imageRes = R.drawable.photo_dilution,
                            titleRes = R.string.discover_section_dilutions_title,
                            subtitleRes = R.string.discover_section_dilutions_subtitle,
                            categoryID = "category_dilutions",
                            recipeFilter = IsDilutionRecipe
                        ),
                        DiscoverPhotoItem(
                            imageRes = R.drawable.photo_prismo,
                            titleRes = R.string.discover_section_prismo_title,
                            subtitleRes = R.string.discover_section_prismo_subtitle,
                            categoryID = "category_prismo",
                            recipeFilter = PrismoRecipeFilter
                        ),
                        DiscoverPhotoItem(
                            imageRes = R.drawable.photo_aeropress_go,
                            titleRes = R.string.discover_section_aeropress_go_title,
                            subtitleRes = R.string.discover_section_aeropress_go_subtitle,
                            categoryID = "category_aeropress_go",
                            recipeFilter = IsSmallAeropressRecipe
                        ),
                        DiscoverPhotoItem(
                            imageRes = R.drawable.photo_twist,
                            titleRes = R.string.discover_section_interesting_recipes_title,
                            subtitleRes = R.string.discover_section_interesting_recipes_subtitle,
                            categoryID = "category_interesting_recipes",
                            recipeFilter = IsInterestingRecipe
                        )
                    ),
                    size = DiscoverItemSize.LARGE
                )
            ),
            
            // SECTIONS 4 and 5: Recipe lists
            DiscoverSection(
                titleRes = R.string.discover_section_latest_additions_title,
                content = DiscoverContent.Recipes(recipeFilter = IsNewRecipe)
            ),
            DiscoverSection(
                titleRes = R.string.discover_section_our_favorites_title,
                content = DiscoverContent.Recipes(recipeFilter = IsSuggestedRecipe)
            )
        )
    }

    /**
     * Every read returns the same list instance. The first read runs the lazy block, and Kotlin's
     * default lazy mode is synchronized, so the list is built only once even when several threads
     * read it at the same time.
     */
    override val categories: List<DiscoverSection>
        get() = sections

    // Maps a categoryID to the category shown for it, or null if no item has that ID.
    override fun findCategory(categoryId: String): DiscoverCategory? {

        // Search the action items first, then the photo items, for the target ID
        val actionItem = sections.mapNotNull { section ->
            if (section.content is DiscoverContent.Actions) {
                // The is check lets content be read as Actions here. Each section yields either
                // its list of action items or null, and the null results are dropped before
                // flatten.
                section.content.actionItems
            }
            else {
                // Photo and recipe sections give null here, so mapNotNull removes them and only
                // action items are compared against categoryId.
                null
            }
        }.flatten().firstOrNull { it.categoryID == categoryId }

        // For example, "category_favorites" matches the third action item and takes this branch.
        // "category_espresso" matches no action item and falls through to the photo search below.
        return if (actionItem != null) {
            // Apart from titleRes, every property here is derived from the destination alone, so
            // two action items with the same destination would produce matching categories except
            // for the title.
            DiscoverCategory(
                // Map internal Discover destinations to route-specific properties
                titleRes = actionItem.titleRes,
                recipeSectionTitleRes = when (actionItem.destination) {
                    // A random-recipe category gets no recipe section title and no analytics event
                    // name. Both of its flags are also false, because it is neither MY_RECIPES nor
                    // FAVORITES.
                    DiscoverDestination.RANDOM_RECIPE -> null
                    // My-recipes has no section title either, but it is the only destination that
                    // sets canAddRecipes to true.
                    DiscoverDestination.MY_RECIPES -> null
                    // Traced for favorites: section title my_favorites, canAddRecipes false,
                    // showsSuggestionsWhenEmpty true, analytics name "discover_favorites" and
                    // filter IsFavoriteRecipe.
                    DiscoverDestination.FAVORITES -> R.string.my_favorites
                },
                canAddRecipes = actionItem.destination == DiscoverDestination.MY_RECIPES,
                showsSuggestionsWhenEmpty = actionItem.destination == DiscoverDestination.FAVORITES,
                analyticsEventName = when (actionItem.destination) {
                    // These when blocks are used as expressions over an enum, so Kotlin requires
                    // them to be exhaustive. Adding a new DiscoverDestination will not compile
                    // until each of the three blocks has a branch for it.
                    DiscoverDestination.RANDOM_RECIPE -> null
                    // These event names differ from the categoryIDs used for lookup, so renaming one
                    // does not rename the other.
                    DiscoverDestination.MY_RECIPES -> "discover_my_recipes"
                    // A null event name, as for random recipe, is what separates untracked
                    // categories from tracked ones in the value returned here.
                    DiscoverDestination.FAVORITES -> "discover_favorites"
                },
                reversesRecipeOrder = false,
                // Default filter for special list views
                recipeFilter = when (actionItem.destination) {
                    // Every action category sets reversesRecipeOrder to false above, so only a
                    // photo item can produce a category with reversed order.
                    DiscoverDestination.RANDOM_RECIPE -> AlwaysTrueRecipe
                    // My-recipes is the only destination that pairs canAddRecipes true with this
                    // filter.
                    DiscoverDestination.MY_RECIPES -> IsNotValidRecipe
                    // This filter pairs with showsSuggestionsWhenEmpty above, which is true only for this
                    // destination.
                    DiscoverDestination.FAVORITES -> IsFavoriteRecipe
                }
            )
        }
        else {
            // This runs only when no action item matched. The same mapNotNull and flatten pattern
            // collects the items from both the SMALL cup-types section and the LARGE explore
            // section, in that order. For example, "category_championships" is found in the
            // cup-types section, and its category carries reversesRecipeOrder true.
            val photoItem = sections.mapNotNull { section ->
                if (section.content is DiscoverContent.Photos) {
                    // Only Photos content passes the is check, which lets photoItems be read here.
                    section.content.photoItems
                } else {
                    // Action and recipe-list sections are dropped here, so an ID already searched
                    // above is not compared a second time.
                    null
                }
            }.flatten().firstOrNull { it.categoryID == categoryId }

            // Photo categories never allow adding recipes or suggest recipes when empty, and
            // they carry no analytics event name. recipeSectionTitleRes stays at its constructor default, while order
            // reversal and the filter come from the item itself.
            if (photoItem != null) {
                // Check if it's a standard photo category
                DiscoverCategory(
                    titleRes = photoItem.titleRes,
                    canAddRecipes = false,
                    showsSuggestionsWhenEmpty = false,
                    analyticsEventName = null,
                    reversesRecipeOrder = photoItem.reversesRecipeOrder,
                    recipeFilter = photoItem.recipeFilter
                )
            } else {
                // An ID that matches neither an action item nor a photo item reaches this line,
                // and callers receive null rather than an exception.
                null
            }
        }
    }

}
