/*
 * Enumerates recipe tags, each of which Jackson reads and writes under its lowercase JSON name,
 * such as "dilution".
 */
package com.bratavia.aeromatic.model

import com.fasterxml.jackson.annotation.JsonProperty

enum class RecipeTag {
    @JsonProperty("new") NEW,
    @JsonProperty("suggested") SUGGESTED,
    @JsonProperty("interesting") INTERESTING,
    @JsonProperty("dilution") DILUTION
}
