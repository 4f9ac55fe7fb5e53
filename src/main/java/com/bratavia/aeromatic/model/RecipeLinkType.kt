/*
 * Enumerates link kinds, which Jackson reads and writes as "web" and "video".
 */
package com.bratavia.aeromatic.model

import com.fasterxml.jackson.annotation.JsonProperty

enum class RecipeLinkType {
    @JsonProperty("web") WEB,
    @JsonProperty("video") VIDEO
}
