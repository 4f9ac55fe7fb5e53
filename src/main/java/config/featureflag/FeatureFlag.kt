package config.featureflag

/**
 * The Remote Config flags. A flag's key is its name in lower case, as in res/xml/feature_flag_defaults.
 */
enum class FeatureFlag {
    ACCOUNTS_ENABLED,
    ACCOUNT_SYNCING_ENABLED,
    APP_STORE_REVIEW_REQUEST_COUNT,
    DEVELOPER_MODE_ENABLED,
    DISCOVER_UPGRADE_BUTTON,
    FORCE_UPGRADE_VERSION,
    IGNORE_USER_PURCHASES_DANGEROUS,
    IN_APP_PURCHASE_PRODUCT_IDS,
    MAX_FREE_BEAN_REVIEWS,
    MAX_FREE_USER_CREATED_RECIPES,
    SUBSCRIPTIONS_ENABLED,
    SUBSCRIPTION_EXCLUDED_DEVICE_MODELS,
    SUPPORTS_RECIPE_SHARING,
    USE_SERVER_TIME;

    val key: String get() = name.lowercase()

    val title: String get() = name
}
