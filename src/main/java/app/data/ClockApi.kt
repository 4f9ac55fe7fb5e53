/*
 * Retrofit endpoint that reads the server clock as a ClockResponse.
 */
package app.data

import com.bratavia.aeromatic.model.ClockResponse
import retrofit2.http.GET

interface ClockApi {
    @GET("api/clock")
    suspend fun fetchClock(): ClockResponse
}
