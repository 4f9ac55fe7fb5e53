package com.bratavia.aeromatic.model

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Recipe defaults to USER_CREATED. Each constant carries its own lowercase JsonProperty string.
 */
enum class RecipeCategory {
    @JsonProperty("user_created")
    USER_CREATED,
    
    @JsonProperty("imported")
    IMPORTED,
    
    @JsonProperty("original")
    ORIGINAL,
    
    @JsonProperty("championship")
    CHAMPIONSHIP,
    
    @JsonProperty("barista")
    BARISTA,
    
    @JsonProperty("roaster")
    ROASTER,

    @JsonProperty("blog")
    BLOG,

    @JsonProperty("other")
    OTHER
}
