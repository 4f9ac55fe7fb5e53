package app.data

import android.content.Context
import com.bratavia.aeromatic.model.Grinder
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.SerializationFeature
import com.fasterxml.jackson.module.kotlin.KotlinModule
import java.io.IOException

// This class reads the grinder list from a JSON file stored in the app's
// assets folder, and caches it so we don't read it repeatedly
class GrinderAssetLoader (
    private val context: Context
): RecipeListProvider<Grinder> {

    // The list of grinders, loaded once from the JSON file and reused
    // to avoid repeatedly reading and parsing the same file
    private var cachedGrinders: ArrayList<Grinder>? = null

    // Returns the grinder list, reading from the asset file only the first time
    // it is accessed, and returning the cached result on subsequent calls
    override val recipes: ArrayList<Grinder>
        get() {
            // If the grinder list has not been loaded yet, read and
            // parse the grinders.json asset file into grinder objects
            if (cachedGrinders == null) {

                // Read the contents of the grinders.json asset file as a string, and throw an
                // exception that includes the original error if opening or reading the file fails
                val jsonString = try {
                    // use closes the reader even when readText throws, and bufferedReader decodes
                    // the asset as UTF-8.
                    context.assets.open("grinders.json").bufferedReader().use { it.readText() }
                } catch (e: IOException) {
                    // Only I/O failures are wrapped here, and a parse error from readValue
                    // propagates unchanged. In either case cachedGrinders stays null, so the next
                    // read of recipes retries the whole load.
                    throw Exception("Grinders file could not be opened", e)
                }

                // Configure the JSON mapper so it leaves out null values,
                // doesn't write dates as timestamps, and ignores unknown fields
                val mapper = ObjectMapper()
                // The first argument skips null property values and the second skips null entries
                // inside maps and other containers. Both apply only when writing JSON, not when
                // reading it.
                val safeInclusion = JsonInclude.Value.construct(
                    JsonInclude.Include.NON_NULL,
                    JsonInclude.Include.NON_NULL
                )
                mapper.setDefaultPropertyInclusion(safeInclusion)
                mapper.disable(SerializationFeature.WRITE_DATES_AS_TIMESTAMPS)
                // Fields in grinders.json with no matching Grinder property are skipped instead of
                // failing the whole load.
                mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)

                // Register a module that knows how to convert JSON text
                // into Kotlin objects such as lists and data classes
                mapper.registerModule(KotlinModule.Builder().build())

                // Convert the JSON string into a list of grinder objects
                // using the mapper and the grinder list type information
                val grindersFromDisk = mapper.readValue(jsonString, GrinderListType())

                // For every grinder loaded from the file, mark that it
                // came from the application resources instead of user data
                val normalized = grindersFromDisk.map { grinder ->
                    grinder.copy(
                        creationDate = grinder.creationDate,
                        isBuiltIn = true
                    )
                }

                // Store the final list of grinders in the cache so future reads
                // of recipes can return it without reading the file again
                cachedGrinders = ArrayList(normalized)
            }

            // Return the cached grinder list, or throw an exception
            // if loading failed and no list is available
            return cachedGrinders ?: throw Exception("Grinder list failed to load")
        }
}
