/*
 * Sync reply for one entity kind: items to apply, ids to delete and ids listed as needed.
 */
package com.bratavia.aeromatic.model

data class AccountSyncEntityResponse<T, Identifier>(
    val updates: List<T>,
    val deletions: List<Identifier>,
    val needs: List<Identifier>,
)
