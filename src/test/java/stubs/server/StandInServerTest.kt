/*
 * Drives StandInServer over HTTP through the app's Retrofit interfaces: recipe sharing and
 * fetching, the clock endpoint, per-account user records and recipe sync. Each test instance
 * starts its own server on a free port, builds a Jackson-backed Retrofit client against it and
 * stops the server afterwards. Accounts are told apart only by the bearer token sent with each
 * call.
 */
package stubs.server

import app.data.AccountWebService
import app.data.ClockApi
import app.data.RecipeApi
import com.bratavia.aeromatic.model.AccountSyncEntityInfo
import com.bratavia.aeromatic.model.AccountSyncEntityRequest
import com.bratavia.aeromatic.model.AccountSyncRequest
import com.bratavia.aeromatic.model.AccountUser
import com.bratavia.aeromatic.model.Recipe
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.SerializationFeature
import com.fasterxml.jackson.datatype.jsr310.JavaTimeModule
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.jackson.JacksonConverterFactory
import java.util.Date

class StandInServerTest {
    private val server = StandInServer(0).apply { start() }
    /**
     * Jackson here drops null fields, writes dates as text rather than numbers, tolerates unknown
     * fields and handles java.time types.
     */
    private val retrofit = Retrofit.Builder()
        .baseUrl("http://127.0.0.1:${server.port}/")
        .addConverterFactory(JacksonConverterFactory.create(jacksonObjectMapper().apply {
            setSerializationInclusion(JsonInclude.Include.NON_NULL)
            disable(SerializationFeature.WRITE_DATES_AS_TIMESTAMPS)
            configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
            registerModule(JavaTimeModule())
        }))
        .build()
    private val account = retrofit.create(AccountWebService::class.java)

    @After
    fun stop() = server.stop()

    /**
     * A call that returns counts as 200 and an HttpException gives its status code; any other
     * exception propagates and fails the test.
     */
    private fun expectStatus(status: Int, call: suspend () -> Unit) = runBlocking {
        val code = try { call(); 200 } catch (e: HttpException) { e.code() }
        assertEquals(status, code)
    }

    @Test
    fun sharedRecipeIsStoredAndReturnedByIdAndTheClockAnswers() = runBlocking {
        val api = retrofit.create(RecipeApi::class.java)
        val recipe = Recipe("r1", creationDate = Date(1000), modificationDate = Date(2000), title = "Shared")
        val url = api.shareRecipe("Bearer user-a", recipe).url!!
        assertEquals(recipe, api.fetchRecipe(url.path.substringAfterLast('/')))
        expectStatus(404) { api.fetchRecipe("missing") }
        val now = System.currentTimeMillis()
        // The server clock must be within five seconds of this machine's time.
        assertTrue(retrofit.create(ClockApi::class.java).fetchClock().timestamp in now - 5000..now + 5000)
    }

    @Test
    fun eachAccountHasItsOwnUser() = runBlocking {
        assertNull(account.fetchUser("Bearer user-a").username)
        account.updateUser("Bearer user-a", AccountUser("brewer"))
        assertEquals("brewer", account.fetchUser("Bearer user-a").username)
        // A second account taking an existing username is refused with 400.
        expectStatus(400) { account.updateUser("Bearer user-b", AccountUser("brewer")) }
        account.deleteUser("Bearer user-a")
        // Deleting the user resets the record, so the username reads null again.
        assertNull(account.fetchUser("Bearer user-a").username)
    }

    @Test
    fun syncTradesUpdatesDeletionsAndNeeds() = runBlocking {
        // Builds a sync request that carries recipes only; has lists the id and dates of what the
        // device holds, and the other two sections are empty.
        fun request(updates: List<Recipe> = emptyList(), deletions: List<String> = emptyList(), has: List<Recipe> = emptyList()) =
            AccountSyncRequest(
                AccountSyncEntityRequest(updates, deletions, has.map { AccountSyncEntityInfo(it.id, it.creationDate, it.modificationDate) }),
                AccountSyncEntityRequest(emptyList(), emptyList(), emptyList()),
                AccountSyncEntityRequest(emptyList(), emptyList(), emptyList()),
                null,
            )
        val old = Recipe("a", creationDate = Date(1000), modificationDate = Date(2000), title = "A")
        val other = Recipe("b", creationDate = Date(1000), modificationDate = Date(2000), title = "B")
        account.syncUserData("Bearer user-a", request(updates = listOf(old, other)))

        val newer = old.copy(modificationDate = Date(3000))
        // The device deletes b and claims a at modification 3000, newer than the server's 2000, so
        // the server asks for a under needs and sends no updates.
        val answer = account.syncUserData("Bearer user-a", request(deletions = listOf("b"), has = listOf(newer)))
        assertEquals(listOf("a"), answer.recipes.needs)
        assertTrue(answer.recipes.updates.isEmpty())

        val secondDevice = account.syncUserData("Bearer user-a", request(has = listOf(other)))
        // A device holding only b gets a as the server stored it, still at 2000 since the newer
        // copy was never uploaded, and is told that b was deleted.
        assertEquals(listOf(old), secondDevice.recipes.updates)
        assertEquals(listOf("b"), secondDevice.recipes.deletions)
        // user-b sees none of user-a's data.
        assertTrue(account.syncUserData("Bearer user-b", request()).recipes.updates.isEmpty())
    }
}
