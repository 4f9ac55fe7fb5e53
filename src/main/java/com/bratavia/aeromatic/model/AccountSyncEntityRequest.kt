/*
 * Outgoing sync data for one entity kind: changed items, deleted ids and per-record dates.
 */
package com.bratavia.aeromatic.model

data class AccountSyncEntityRequest<T, Identifier>(
    val updates: List<T>,
    val deletions: List<Identifier>,
    val has: List<AccountSyncEntityInfo<Identifier>>,
)
