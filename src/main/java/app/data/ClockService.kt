/*
 * Supplies the current time from the server's clock endpoint. The init block builds the Retrofit
 * client once. It reads the base URL from a string resource and routes requests through a
 * UserAgentInterceptor given a string built from the SDK level, manufacturer and model. The
 * Context is not kept after construction.
 */
package app.data

import android.content.Context
import android.os.Build
import com.bratavia.aeromatic.R
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import retrofit2.Retrofit
import retrofit2.converter.jackson.JacksonConverterFactory
import java.time.Instant
import okhttp3.OkHttpClient

class ClockService(context: Context) : TimeSource {

    val api: ClockApi

    init {
        this.api = Retrofit.Builder()
            .baseUrl(context.getString(R.string.base_url))
            .addConverterFactory(JacksonConverterFactory.create(jacksonObjectMapper()))
            .client(
                OkHttpClient.Builder()
                    .addInterceptor(
                        UserAgentInterceptor(
                            "Aeromatic/1.21.0 Android/${Build.VERSION.SDK_INT} (${Build.MANUFACTURER} ${Build.MODEL})"
                        )
                    )
                    .build()
            )
            .build()
            .create(ClockApi::class.java)
    }

    /**
     * Treats timestamp as epoch milliseconds, so 1500 becomes 1.5 seconds after the epoch.
     */
    override suspend fun fetchCurrentTime(): Instant {
        return this.api.fetchClock()
            .let { Instant.ofEpochMilli(it.timestamp) }
    }
}
