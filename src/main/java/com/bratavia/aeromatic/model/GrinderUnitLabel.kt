/*
 * Enumerates grinder unit kinds; Jackson reads and writes each one as the lowercase name given in
 * its annotation.
 */
package com.bratavia.aeromatic.model

import com.fasterxml.jackson.annotation.JsonProperty

enum class GrinderUnitLabel {
   @JsonProperty("click") CLICK,
   @JsonProperty("dot") DOT,
   @JsonProperty("notch") NOTCH,
   @JsonProperty("number") NUMBER,
   @JsonProperty("rotation") ROTATION,
   @JsonProperty("step") STEP
}
