/*
 * Enumerates what triggered a repository change: the user, asset sync or account sync.
 */
package com.bratavia.aeromatic.model

enum class RepositoryEventSource {
    USER,
    ASSET_SYNC,
    ACCOUNT_SYNC
}
