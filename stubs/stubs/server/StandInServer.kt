/*
 * Stand-in for the app's own server (R.string.base_url, http://127.0.0.1:8089/), which can't be had
 * here. It does the real work in memory, on the JDK's HTTP server with Jackson for JSON:
 *   POST api/recipes             stores a shared recipe under a new id, answers {url}
 *   GET  api/recipes/{id}        the shared recipe, or 404
 *   GET  api/clock               {timestamp}: the server's time in epoch milliseconds
 *   GET/PUT/DELETE api/account/user   the account's user {username}; a taken username gives 400
 *   POST api/account/sync        sync of recipes, bean reviews and grinders
 * The account calls need "authorization: Bearer <ID token>"; the token names the account (the
 * sign-in stand-in issues the user's uid as its ID token). Start it with StandInServer().start(),
 * or run main(); tests start their own on port 0.
 */
package stubs.server

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.node.ObjectNode
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.Date
import java.util.UUID

class StandInServer(port: Int = 8089) {
    private val mapper = ObjectMapper()
    private val server: HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
    private val sharedRecipes = mutableMapOf<String, JsonNode>()
    private val users = mutableMapOf<String, String?>()
    private val accountData = mutableMapOf<String, Map<String, EntityStore>>()

    val port: Int get() = server.address.port

    init {
        server.createContext("/api/") { exchange ->
            val response = try {
                synchronized(this) { route(exchange) }
            } catch (e: Exception) {
                Response(400, mapper.createObjectNode().put("error", e.message))
            }
            val body = response.body?.let { mapper.writeValueAsBytes(it) }
            if (body != null) exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(response.status, body?.size?.toLong() ?: -1)
            body?.let { exchange.responseBody.write(it) }
            exchange.close()
        }
    }

    fun start() = server.start()

    fun stop() = server.stop(0)

    private class Response(val status: Int, val body: JsonNode? = null)

    private fun route(exchange: HttpExchange): Response {
        val path = exchange.requestURI.path.removePrefix("/api/")
        val method = exchange.requestMethod
        return when {
            path == "clock" && method == "GET" ->
                Response(200, mapper.createObjectNode().put("timestamp", System.currentTimeMillis()))
            path == "recipes" && method == "POST" -> {
                val id = UUID.randomUUID().toString()
                sharedRecipes[id] = mapper.readTree(exchange.requestBody)
                Response(200, mapper.createObjectNode().put("url", "http://127.0.0.1:$port/recipes/$id"))
            }
            path.startsWith("recipes/") && method == "GET" ->
                sharedRecipes[path.removePrefix("recipes/")]?.let { Response(200, it) } ?: Response(404)
            path == "account/user" -> {
                val account = account(exchange) ?: return Response(401)
                when (method) {
                    "GET" -> Response(200, user(users[account]))
                    "PUT" -> {
                        val username = mapper.readTree(exchange.requestBody).path("username").textValue()
                        if (username != null && users.any { (other, name) -> other != account && name == username }) {
                            Response(400)
                        } else {
                            users[account] = username
                            Response(200, user(username))
                        }
                    }
                    "DELETE" -> {
                        users.remove(account)
                        accountData.remove(account)
                        Response(204)
                    }
                    else -> Response(405)
                }
            }
            path == "account/sync" && method == "POST" -> {
                val account = account(exchange) ?: return Response(401)
                val stores = accountData.getOrPut(account) {
                    mapOf("recipes" to EntityStore("id"), "beanReviews" to EntityStore("uuid"), "grinders" to EntityStore("id"))
                }
                val request = mapper.readTree(exchange.requestBody)
                val answer = mapper.createObjectNode()
                stores.forEach { (name, store) -> answer.set<JsonNode>(name, store.sync(request.path(name))) }
                answer.put("version", stores.values.sumOf { it.version })
                Response(200, answer)
            }
            else -> Response(404)
        }
    }

    private fun account(exchange: HttpExchange): String? =
        exchange.requestHeaders.getFirst("authorization")?.removePrefix("Bearer ")?.trim()?.takeIf { it.isNotEmpty() }

    private fun user(username: String?): ObjectNode = mapper.createObjectNode().put("username", username)

    /** One kind of synced item of one account: the items by id and the ids deleted. */
    private inner class EntityStore(private val idField: String) {
        private val items = mutableMapOf<String, JsonNode>()
        private val deleted = mutableSetOf<String>()
        var version = 0L

        private fun modified(item: JsonNode): Date = mapper.convertValue(item.path("modificationDate"), Date::class.java)

        /**
         * Takes the client's updates where they are newer, and its deletions; answers the items the
         * client lacks or holds older, the ids it still has that were deleted here, and the ids of
         * items it holds newer than the server (needs).
         */
        fun sync(request: JsonNode): JsonNode {
            val sent = mutableSetOf<String>()
            request.path("updates").forEach { item ->
                val id = item.path(idField).asText()
                sent += id
                val stored = items[id]
                if (stored == null || !modified(stored).after(modified(item))) {
                    items[id] = item
                    deleted -= id
                    version++
                }
            }
            request.path("deletions").forEach { node ->
                val id = node.asText()
                sent += id
                if (items.remove(id) != null) version++
                deleted += id
            }
            val has = request.path("has").associate { it.path("id").asText() to modified(it) }
            val answer = mapper.createObjectNode()
            val updates = answer.putArray("updates")
            items.filterKeys { it !in sent }.forEach { (id, item) ->
                if (has[id]?.before(modified(item)) != false) updates.add(item)
            }
            val deletions = answer.putArray("deletions")
            has.keys.filter { it in deleted && it !in sent }.forEach { deletions.add(it) }
            val needs = answer.putArray("needs")
            has.filter { (id, date) -> id !in sent && id !in deleted && items[id]?.let { modified(it).before(date) } != false }
                .keys.forEach { needs.add(it) }
            return answer
        }
    }
}

fun main() {
    StandInServer().start()
    println("Stand-in server on http://127.0.0.1:8089/")
}
