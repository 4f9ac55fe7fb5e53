/*
 * Bean processing methods, which Jackson writes and reads under lowercase names.
 */
package com.bratavia.aeromatic.model

import com.fasterxml.jackson.annotation.JsonProperty

import com.bratavia.aeromatic.R

enum class BeanProcess {
    @JsonProperty("washed")
    WASHED,

    @JsonProperty("honey")
    HONEY,

    @JsonProperty("natural")
    NATURAL;

    /**
     * Picks each constant's display string resource; a new constant needs its own branch here.
     */
    val stringResId: Int
        get() =
            when (this) {
                WASHED -> R.string.bean_process_washed
                HONEY -> R.string.bean_process_honey
                NATURAL -> R.string.bean_process_natural
            }
}
