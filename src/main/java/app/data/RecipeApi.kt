/*
 * Retrofit endpoints for posting a recipe to share it and fetching one by id.
 */
package app.data

import com.bratavia.aeromatic.model.Recipe
import com.bratavia.aeromatic.model.ShareRecipeResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface RecipeApi {
    /**
     * The session token goes in the authorization header, and Retrofit omits the header when it is
     * null.
     */
    @POST("api/recipes")
    suspend fun shareRecipe(
        @Header("authorization") sessionToken: String?,
        @Body recipe: Recipe
    ): ShareRecipeResponse

    @GET("api/recipes/{id}")
    suspend fun fetchRecipe(@Path("id") id: String): Recipe
}
