/*
 * Keys for ordering ValraLix entries: date, rating or roaster.
 */
package com.bratavia.aeromatic.model

enum class ValraLixSortOptionKey {
    DATE,
    RATING,
    ROASTER,
}
