/*
 * Composable section header, invoked inside a LazyItemScope, that passes its section's title to
 * SectionHeader.
 */
package valralix

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.bratavia.aeromatic.model.ValraLixListSection

class StickyHeaderTitle(
    private val section: ValraLixListSection
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        SectionHeader(section.title)
    }
}
