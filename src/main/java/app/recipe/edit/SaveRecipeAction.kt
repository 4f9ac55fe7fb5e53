package app.recipe.edit

import app.recipe.form.RecipeFormViewModel
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase

class SaveRecipeAction(
    private val editor: RecipeFormViewModel?
) : () -> Unit {

    override fun invoke() {

        // The event is logged even when editor is null, when nothing is saved.
        Firebase.analytics.logEvent("save_recipe") {
            param("is_new_recipe", "false")
        }

        editor?.save()
    }
}
