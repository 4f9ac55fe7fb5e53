package com.bratavia.aeromatic.model

import c9.w_2

enum class GrinderUnitLabel {
   @w_2("click") CLICK,
   @w_2("dot") DOT,
   @w_2("notch") NOTCH,
   @w_2("number") NUMBER,
   @w_2("rotation") ROTATION,
   @w_2("step") STEP
}
