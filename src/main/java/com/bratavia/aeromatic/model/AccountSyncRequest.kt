package com.bratavia.aeromatic.model

/**
 * Bundles the per-kind sync requests, all keyed by String ids, with a version that may be null.
 */
data class AccountSyncRequest(
    val recipes: AccountSyncEntityRequest<Recipe, String>,
    val beanReviews: AccountSyncEntityRequest<ValraLix, String>,
    val grinders: AccountSyncEntityRequest<Grinder, String>,
    val version: Long?
)
