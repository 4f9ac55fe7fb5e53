/*
 * A single suspending sync operation; callers must invoke it from a coroutine.
 */
package app.manager

interface RecipeSync {
    suspend fun performSync()
}
