package com.bratavia.aeromatic.model

/**
 * Bundles the per-kind sync responses, keyed by String ids; unlike the request, its version is
 * never null.
 */
data class AccountSyncResponse(
    val recipes: AccountSyncEntityResponse<Recipe, String>,
    val beanReviews: AccountSyncEntityResponse<ValraLix, String>,
    val grinders: AccountSyncEntityResponse<Grinder, String>,
    val version: Long
)
