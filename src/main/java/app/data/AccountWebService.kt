/*
 * Declares the Retrofit calls for the account server. Each one suspends and carries the
 * authorization header; the user is fetched, replaced and deleted on one path, and the sync call
 * posts a request body.
 */
package app.data

import com.bratavia.aeromatic.model.AccountSyncRequest
import com.bratavia.aeromatic.model.AccountSyncResponse
import com.bratavia.aeromatic.model.AccountUser
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT

/**
 * The account calls to the app's server (AccountService). authHeader is "Bearer <ID token>".
 */
interface AccountWebService {
    @GET("api/account/user")
    suspend fun fetchUser(@Header("authorization") authHeader: String): AccountUser

    @POST("api/account/sync")
    suspend fun syncUserData(
        @Header("authorization") authHeader: String,
        @Body request: AccountSyncRequest
    ): AccountSyncResponse

    @PUT("api/account/user")
    suspend fun updateUser(@Header("authorization") authHeader: String, @Body user: AccountUser): AccountUser

    /**
     * The call returns nothing; Retrofit's suspend calls throw on a non-2xx response.
     */
    @DELETE("api/account/user")
    suspend fun deleteUser(@Header("authorization") authHeader: String)
}
