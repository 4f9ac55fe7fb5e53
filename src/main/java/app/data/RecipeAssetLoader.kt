/*
 * Loads the bundled recipe list once. The first call reads recipes.json from the app's assets,
 * parses it with Jackson and stores the result in recipes. Later calls return that stored list
 * without reading the file again.
 */
package app.data

import android.content.Context
import com.bratavia.aeromatic.model.Recipe
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.SerializationFeature
import com.fasterxml.jackson.datatype.jsr310.JavaTimeModule
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import java.io.IOException

/**
 * Implements RecipeService from files packaged with the app.
 */
class RecipeAssetLoader(
    private val context: Context
) : RecipeService {

    /**
     * Set after the first successful load; later calls return this same list.
     */
    var recipes: ArrayList<Recipe>? = null

    override fun loadRecipes(): ArrayList<Recipe> {
        // Later calls return this same mutable list instance to every caller.
        return this.recipes ?: run {
            val json = try {
                this.context.assets.open("recipes.json").bufferedReader().use {
                    it.readText()
                }
            } catch (e: IOException) {
                // An I/O failure is rethrown as a plain Exception with the cause attached.
                throw Exception("Recipes file could not be opened", e)
            }

            // Unknown JSON fields are ignored, and enum values that match no constant take the
            // enum's Jackson default value. JavaTimeModule handles java.time types. The
            // serialization settings affect only writing, not this read. Parse errors from
            // readValue propagate unwrapped, unlike I/O errors.
            this.recipes = jacksonObjectMapper()
                .setSerializationInclusion(JsonInclude.Include.NON_NULL)
                .disable(SerializationFeature.WRITE_DATES_AS_TIMESTAMPS)
                .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
                .configure(DeserializationFeature.READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE, true)
                .registerModule(JavaTimeModule())
                .readValue(json, RecipeListType())
                .fold(ArrayList<Recipe>()) { acc, e ->
                    acc.add(e.copy(creationDate = e.creationDate))
                    acc
                }
                .also { list ->
                    // Recipes keyed by id; the map itself is not used further
                    list.fold(mutableMapOf<String?, Recipe>()) { acc, e ->
                        acc[e.id] = e
                        acc
                    }
                }

            return this.recipes ?: throw Exception("Recipe list failed to load")
        }
    }
}
