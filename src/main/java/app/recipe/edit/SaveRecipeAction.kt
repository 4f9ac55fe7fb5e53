/*
 * Click handler for the save button that logs a save event marked as editing an existing recipe,
 * then asks the editor to save.
 */
package app.recipe.edit

import app.recipe.form.RecipeFormViewModel
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.google.firebase.analytics.logEvent

class SaveRecipeAction(
    private val editor: RecipeFormViewModel?
) : () -> Unit {

    override fun invoke() {

        Firebase.analytics.logEvent("save_recipe") {
            param("is_new_recipe", "false")
        }

        editor?.save()
    }
}
