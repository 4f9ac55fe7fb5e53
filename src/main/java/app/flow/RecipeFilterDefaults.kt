/*
 * Holds a RecipeFilter with all four sets empty, which FilterStoreImpl starts from and resets to.
 */
package app.flow

import com.bratavia.aeromatic.model.RecipeFilter

object RecipeFilterDefaults {
    val defaultFilter = RecipeFilter(
        emptySet(),
        emptySet(),
        emptySet(),
        emptySet(),
    )
}
