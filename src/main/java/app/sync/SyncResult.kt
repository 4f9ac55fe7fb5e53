/*
 * A sync outcome is either the stateless Complete singleton or Partial, which carries three lists
 * of string identifiers.
 */
package app.sync

sealed class SyncResult {
    object Complete : SyncResult()

    /** There's more to sync */
    data class Partial(
        val recipeIDs: List<String>,
        val valraLixUUIDs: List<String>,
        val grinderIDs: List<String>,
    ) : SyncResult()
}
