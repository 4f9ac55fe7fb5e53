/*
 * Parses the Remote Config defaults XML and checks that it has keys and that each one is the key
 * of a FeatureFlag constant.
 */
package config.featureflag

import java.io.File
import javax.xml.parsers.DocumentBuilderFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class FeatureFlagTest {

    @Test
    fun everyRemoteConfigDefaultNamesAFlag() {
        // Resolved against the process's working directory, so the test depends on where it is run
        // from.
        val defaults = File("../../src/main/res/xml/feature_flag_defaults.xml")
        val keys = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(defaults)
            .getElementsByTagName("key").let { nodes -> (0 until nodes.length).map { nodes.item(it).textContent.trim() } }
        val flagKeys = FeatureFlag.values().map { it.key }
        assertTrue(keys.isNotEmpty())
        assertEquals(emptyList<String>(), keys - flagKeys.toSet())
        assertEquals("max_free_bean_reviews", FeatureFlag.MAX_FREE_BEAN_REVIEWS.key)
    }
}
