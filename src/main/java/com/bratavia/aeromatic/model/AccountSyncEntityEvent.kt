/*
 * Names one synced change by its change kind, its entity kind and the record id.
 */
package com.bratavia.aeromatic.model

data class AccountSyncEntityEvent(
    val change: AccountSyncChange,
    val entity: AccountSyncEntity,
    val id: String
)
