package app.subscription

/**
 * Why the subscription screen opened: the {reason} of the route subscription/{reason}. SubscriptionRoute
 * opens add_recipe after a restore for ordinal 1 and add_bean_review for ordinal 4.
 */
enum class SubscriptionReason {
    SETTINGS,
    ADD_RECIPE,
    ADD_FREE_RECIPE,
    DUPLICATE_RECIPE,
    ADD_BEAN_REVIEW,
    ADD_FREE_BEAN_REVIEW,
    IMPORT_USER_RECIPE,
    ACCOUNT,
    GRIND_SETTINGS,
}
