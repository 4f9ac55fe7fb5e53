/*
 * Pairs a record id with its creation and modification dates, generic over the id type.
 */
package com.bratavia.aeromatic.model

import java.util.Date

data class AccountSyncEntityInfo<Identifier>(
    val id: Identifier,
    val creationDate: Date,
    val modificationDate: Date
)
