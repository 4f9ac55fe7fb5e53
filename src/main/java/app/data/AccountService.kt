/*
 * Wraps the account web API behind AccountSource and keeps the signed-in user in a StateFlow that
 * observers can collect. Each request first builds a bearer header from the auth repository's ID
 * token. Fetch, update and delete turn any failure into an AccountException carrying a localized
 * message, and they change the user state only when the call succeeds. The Context supplies both
 * the base URL and every message string.
 */
package app.data

import android.content.Context
import android.os.Build
import app.auth.AuthRepository
import com.bratavia.aeromatic.R
import com.bratavia.aeromatic.model.AccountSyncRequest
import com.bratavia.aeromatic.model.AccountSyncResponse
import com.bratavia.aeromatic.model.AccountUser
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.SerializationFeature
import com.fasterxml.jackson.datatype.jsr310.JavaTimeModule
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import okhttp3.OkHttpClient
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.jackson.JacksonConverterFactory

class AccountService(
    private val authService: AuthRepository,
    private val context: Context
) : AccountSource {
    /**
     * Built once per instance from the base URL resource, so a changed URL only takes effect in a
     * new AccountService.
     */
    private val api = Retrofit.Builder()
        .baseUrl(context.getString(R.string.base_url))
        .client(OkHttpClient.Builder()
            .addInterceptor(UserAgentInterceptor("Aeromatic/1.21.0 Android/${Build.VERSION.SDK_INT} (${Build.MANUFACTURER} ${Build.MODEL})"))
            .build())
        .addConverterFactory(JacksonConverterFactory.create(jacksonObjectMapper().apply {
            // Requests leave out null fields and write java.time values as ISO strings rather than
            // numbers; responses with fields the model lacks still parse.
            setSerializationInclusion(JsonInclude.Include.NON_NULL)
            disable(SerializationFeature.WRITE_DATES_AS_TIMESTAMPS)
            configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
            registerModule(JavaTimeModule())
        }))
        .build().create(AccountWebService::class.java)

    /**
     * True only while deleteUser's request is running; the finally block resets it even when the
     * call fails.
     */
    override var isSyncing: Boolean = false
        private set
    private val userState: MutableStateFlow<AccountUser?> = MutableStateFlow(null)
    override val userFlow: StateFlow<AccountUser?> = userState.asStateFlow()
    override fun clearUser() { userState.value = null }

    /**
     * Requests a fresh ID token on every call, and each API method below calls this before its
     * request.
     */
    suspend fun getAuthHeader(): String {
        val idToken = authService.getIdToken()
        return "Bearer $idToken"
    }

    @Throws(AccountException::class)
    override suspend fun fetchUser(): AccountUser {
        val localUser: AccountUser
        try {
            // If the fetch fails, the throw skips the assignment below, so userFlow keeps its
            // previous value.
            localUser = api.fetchUser(authHeader = getAuthHeader())
        } catch (e: HttpException) {
            throw AccountException(context.getString(R.string.error_server_with_reason, e.localizedMessage ?: context.getString(R.string.error_message_generic)))
        } catch (e: Exception) {
            throw AccountException(context.getString(R.string.error_network_with_reason, e.localizedMessage ?: context.getString(R.string.error_message_generic)))
        }
        userState.value = localUser
        return localUser
    }

    /**
     * Errors here are not wrapped: network and HTTP exceptions reach the caller unchanged, and
     * userFlow is left as it is.
     */
    override suspend fun syncUserData(data: AccountSyncRequest): AccountSyncResponse {
        val authHeader = getAuthHeader()
        return api.syncUserData(authHeader = authHeader, request = data)
    }

    @Throws(AccountException::class)
    override suspend fun updateUser(user: AccountUser) {
        try {
            api.updateUser(authHeader = getAuthHeader(), user = user)
        } catch (e: HttpException) {
            // A 400 counts as a taken username only when one was sent, so a null or empty username
            // gets the generic server message; the AccountException thrown here is not caught by
            // the next clause.
            if (e.code() == 400 && user.username?.isNotEmpty() == true) {
                throw AccountException(context.getString(R.string.account_username_unavailable))
            }
            throw AccountException(context.getString(R.string.error_server_with_reason, e.localizedMessage ?: context.getString(R.string.error_message_generic)))
        } catch (e: Exception) {
            throw AccountException(context.getString(R.string.error_network_with_reason, e.localizedMessage ?: context.getString(R.string.error_message_generic)))
        }
        // Publishes the user the caller passed in, not a server response.
        userState.value = user
    }

    @Throws(AccountException::class)
    override suspend fun deleteUser() {
        isSyncing = true
        try {
            api.deleteUser(authHeader = getAuthHeader())
            userState.value = null
        } catch (e: HttpException) {
            throw AccountException(context.getString(R.string.error_server_with_reason, e.localizedMessage ?: context.getString(R.string.error_message_generic)))
        } catch (e: Exception) {
            throw AccountException(context.getString(R.string.error_network_with_reason, e.localizedMessage ?: context.getString(R.string.error_message_generic)))
        } finally {
            isSyncing = false
        }
        userState.value = null
    }
}
