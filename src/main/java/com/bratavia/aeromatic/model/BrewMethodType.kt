/*
 * Brew method types; Jackson reads and writes AEROPRESS as "aeropress".
 */
package com.bratavia.aeromatic.model

import com.fasterxml.jackson.annotation.JsonProperty

enum class BrewMethodType {
    @JsonProperty("aeropress")
    AEROPRESS,
}
