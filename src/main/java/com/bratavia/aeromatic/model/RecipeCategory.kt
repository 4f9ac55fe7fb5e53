package com.bratavia.aeromatic.model

import c9.w_2

/**
 * Recipe defaults to USER_CREATED. Each constant carries its own lowercase w_2 string.
 */
enum class RecipeCategory {
    @w_2("user_created")
    USER_CREATED,
    
    @w_2("imported")
    IMPORTED,
    
    @w_2("original")
    ORIGINAL,
    
    @w_2("championship")
    CHAMPIONSHIP,
    
    @w_2("barista")
    BARISTA,
    
    @w_2("roaster")
    ROASTER,

    @w_2("blog")
    BLOG,

    @w_2("other")
    OTHER
}
