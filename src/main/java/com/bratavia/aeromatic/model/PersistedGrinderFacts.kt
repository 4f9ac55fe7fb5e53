package com.bratavia.aeromatic.model

import java.util.Date

/**
 * Facts about a grinder.
 */
data class PersistedGrinderFacts(val id: String,
                                 val creationDate: Date,
                                 val modificationDate: Date,
                                 val make: String,
                                 val model: String,
                                 val isBuiltIn: Boolean,
                                 val isUserModified: Boolean,
                                 val grinderRangeStart: String,
                                 val grinderRangeEnd: String,
                                 val aeropressRangeStart: String,
                                 val aeropressRangeEnd: String,
                                 val unitSeparator: String?)
