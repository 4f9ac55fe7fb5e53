/*
 * Names the three places an action item can lead to.
 */
package com.bratavia.aeromatic.model

enum class DiscoverDestination {
    RANDOM_RECIPE,
    MY_RECIPES,
    FAVORITES,
}
