package com.bratavia.aeromatic.model

import c9.w_2

/**
 * Renaming a constant leaves its annotation string unchanged.
 */
enum class RecipeLinkType {
    @w_2("web") WEB,
    @w_2("video") VIDEO
}
