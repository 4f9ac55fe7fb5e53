/*
 * Bundles three string lists with a flag saying more pending updates remain.
 */
package app.sync

data class AccountSyncResult(
    val recipeNeeds: List<String>,
    val valraLixNeeds: List<String>,
    val grinderNeeds: List<String>,
    val hasMorePendingUpdates: Boolean,
)
