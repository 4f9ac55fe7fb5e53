/*
 * Enumerates repository change kinds: insert, update or delete.
 */
package com.bratavia.aeromatic.model

enum class RepositoryEventType {
    INSERT,
    UPDATE,
    DELETE
}
