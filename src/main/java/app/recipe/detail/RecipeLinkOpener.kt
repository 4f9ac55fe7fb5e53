/*
 * Callable that logs a recipe_link analytics event with the link's URL, then opens that URL
 * through the given context with an ACTION_VIEW intent.
 */
package app.recipe.detail

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.bratavia.aeromatic.model.RecipeLink
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.google.firebase.analytics.logEvent

class RecipeLinkOpener(private val link: RecipeLink, private val context: Context) : () -> Unit {
    override fun invoke() {
        Firebase.analytics.logEvent("recipe_link") {
            param("url", link.url.toString())
        }

        val intent = Intent(Intent.ACTION_VIEW)
        // The URL is turned into a string and parsed again as an Android Uri.
        intent.data = Uri.parse(link.url.toString())
        context.startActivity(intent)
    }
}
