/*
 * Character modes, named "full" and "single" in JSON through Jackson.
 */
package com.bratavia.aeromatic.model

import com.fasterxml.jackson.annotation.JsonProperty

enum class CharacterMode {
    @JsonProperty("full")
    FULL,

    @JsonProperty("single")
    SINGLE,
}
