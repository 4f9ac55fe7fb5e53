/*
 * Implements ShareApi over a Retrofit RecipeApi client built once per instance, using a Jackson
 * mapper and a user-agent interceptor. Fetching relabels the received recipe as IMPORTED. Sharing
 * first rewrites each step's text with the context, then sends the recipe with an optional bearer
 * header. The Context supplies both the base URL string resource and the step-text resolution.
 */
package app.data

import android.content.Context
import android.os.Build
import app.auth.AuthRepository
import app.grinder.resolveStepText
import com.bratavia.aeromatic.R
import com.bratavia.aeromatic.model.Recipe
import com.bratavia.aeromatic.model.RecipeCategory
import com.bratavia.aeromatic.model.ShareRecipeResponse
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.SerializationFeature
import com.fasterxml.jackson.datatype.jdk8.Jdk8Module
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.jackson.JacksonConverterFactory

class ShareService(
    private val authService: AuthRepository,
    private val context: Context
): ShareApi {

    /**
     * Built eagerly at construction, so the base_url string resource must be a valid Retrofit base
     * URL or constructing the service throws.
     */
    private val api = Retrofit
        .Builder()
        .baseUrl(context.getString(R.string.base_url))
        // Set up Jackson to skip null fields and ignore unknown properties
        .addConverterFactory(JacksonConverterFactory.create(
            jacksonObjectMapper()
                .setSerializationInclusion(JsonInclude.Include.NON_NULL)
                .configure(SerializationFeature.WRITE_DATES_AS_TIMESTAMPS, false)
                .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
                .registerModule(Jdk8Module())
        ))
        // Send the app version and device as the user-agent header
        .client(OkHttpClient.Builder().apply {
            addInterceptor(
                UserAgentInterceptor(
                    "Aeromatic/1.21.0 " +
                        "Android/${Build.VERSION.SDK_INT} " +
                        "(${Build.MANUFACTURER} ${Build.MODEL})"
                )
            )
        }.build())
        // Create the API implementation
        .build()
        .create(RecipeApi::class.java)

    /**
     * Overrides whatever category the server sent, so fetched recipes always come back as
     * IMPORTED.
     */
    override suspend fun fetchRecipe(shareCode: String): Recipe
        = api.fetchRecipe(shareCode).copy(
            category = RecipeCategory.IMPORTED
        )

    /**
     * Only steps change; each step's text is replaced by resolveStepText's result before the copy
     * is sent.
     */
    override suspend fun shareRecipe(
        recipe: Recipe
    ): ShareRecipeResponse = recipe.copy(
        steps = recipe.steps.map { it.copy(text = it.resolveStepText(context)) }
    ).let {
        api.shareRecipe(getAuthHeader(), it)
    }

    /**
     * Yields null instead of throwing, so sharing still proceeds without authentication when
     * getIdToken fails.
     */
    private suspend fun getAuthHeader(): String? = try {
        "Bearer ${authService.getIdToken()}"
    } catch (e: Exception) {
        // No auth header when the token can't be fetched
        null
    }

}
