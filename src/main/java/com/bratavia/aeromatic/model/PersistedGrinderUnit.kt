/*
 * Holds one stored unit level of a grinder, linked to it by grinderID; comparison uses sortOrder
 * only, so two levels with equal sortOrder compare as 0.
 */
package com.bratavia.aeromatic.model

data class PersistedGrinderUnit(val id: Long, val grinderID: String, val sortOrder: Int,
                                val label: String?, val minimum: Int,
                                val maximum: Int?, val characters: String?,
                                val characterMode: CharacterMode?) : Comparable<PersistedGrinderUnit> {
   // Units are ordered by their sort order.
   override operator fun compareTo(other: PersistedGrinderUnit): Int = this.sortOrder.compareTo(other.sortOrder)
}
