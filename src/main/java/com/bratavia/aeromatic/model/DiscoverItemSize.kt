/*
 * Gives each item size an aspect ratio and a grid column count. The count doubles when the width
 * is not compact: SMALL gives 2 or 4 columns, LARGE gives 1 or 2.
 */
package com.bratavia.aeromatic.model

enum class DiscoverItemSize {
    SMALL,
    LARGE,
    ;

    fun getAspectRatio() =
        when (this) {
            SMALL -> 1.5f
            LARGE -> 2f
        }

    fun numColumns(isCompactWidth: Boolean) =
        when (this) {
            SMALL -> if (isCompactWidth) 2 else 4
            LARGE -> if (isCompactWidth) 1 else 2
        }
}
