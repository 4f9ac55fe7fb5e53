package x6

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.bratavia.aeromatic.model.ValraLixListSection
import valralix.SectionHeader

/**
 * Content lambda for a sticky header that renders a section heading
 * using the section's [ValraLixListSection.title].
 */
class SectionHeaderContent(private val section: ValraLixListSection) {

    /**
     * The header text comes only from the section title; nothing else of the section is shown.
     */
    @Composable
    fun LazyItemScope.invoke() {
        val title = section.title
        SectionHeader(title)
    }
}
