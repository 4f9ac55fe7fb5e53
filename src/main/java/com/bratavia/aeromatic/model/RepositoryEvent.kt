/*
 * Pairs a changed item with the kind of change and what caused it.
 */
package com.bratavia.aeromatic.model

data class RepositoryEvent<T>(
    val item: T,
    val type: RepositoryEventType,
    val source: RepositoryEventSource
)
