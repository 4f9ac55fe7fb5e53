/*
 * Checks GrinderSetting's dotted text form, where "1.12.3" parses to segments [1, 12, 3] and
 * prints back the same, while an empty or non-numeric segment gives null. It also checks the
 * Jackson JSON forms: GrinderSetting as a bare integer array and BeanProcess as a lower-case
 * string.
 */
package com.bratavia.aeromatic.model

import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ModelRulesTest {
    /**
     * jacksonObjectMapper registers the Kotlin module, so the mapper can build Kotlin classes.
     */
    private val mapper: ObjectMapper = jacksonObjectMapper()

    @Test
    fun grinderSettingParsesDottedSegmentsAndRejectsBadOnes() {
        assertEquals(GrinderSetting(listOf(1, 12, 3)), GrinderSetting.fromString("1.12.3"))
        assertEquals("1.12.3", GrinderSetting(listOf(1, 12, 3)).toString())
        assertNull(GrinderSetting.fromString("1..2"))
        assertNull(GrinderSetting.fromString("1.x"))
    }

    @Test
    fun grinderSettingAndBeanProcessKeepTheirJsonForm() {
        assertEquals("[2,5]", mapper.writeValueAsString(GrinderSetting(listOf(2, 5))))
        assertEquals(GrinderSetting(listOf(2, 5)), mapper.readValue("[2,5]", GrinderSetting::class.java))
        assertEquals("\"honey\"", mapper.writeValueAsString(BeanProcess.HONEY))
        assertEquals(BeanProcess.NATURAL, mapper.readValue("\"natural\"", BeanProcess::class.java))
    }
}
