/*
 * Kinds of change a sync event reports: an update or a deletion.
 */
package com.bratavia.aeromatic.model

enum class AccountSyncChange {
    UPDATE, DELETE
}
