/*
 * Kinds of records that account sync covers: recipes, bean reviews and grinders.
 */
package com.bratavia.aeromatic.model

enum class AccountSyncEntity {
    RECIPE, BEAN_REVIEW, GRINDER
}
