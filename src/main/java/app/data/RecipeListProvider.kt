package app.data

import com.bratavia.aeromatic.model.Recipe
import java.util.ArrayList

interface RecipeListProvider {
    /**
     * Typed as a mutable ArrayList, so holders can add or remove entries.
     */
    val recipes : ArrayList<Recipe>
}
