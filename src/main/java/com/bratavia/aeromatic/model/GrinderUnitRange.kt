package com.bratavia.aeromatic.model

/**
 * The range of units for a grinder.
 */
data class GrinderUnitRange(val start: GrinderSetting, val end: GrinderSetting)
