/*
 * Enumerates the origins a recipe can be recorded with, including UNKNOWN.
 */
package com.bratavia.aeromatic.model

enum class RecipeSource {
    UNKNOWN,
    DISCOVER,
    LIST,
    SEARCH,
    ADD,
    IMPORT,
    SUBSCRIPTION
}
