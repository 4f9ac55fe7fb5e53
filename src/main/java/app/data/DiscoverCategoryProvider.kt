package app.data

import com.bratavia.aeromatic.model.DiscoverCategory
import com.bratavia.aeromatic.model.DiscoverSection

interface DiscoverCategoryProvider {
    val categories: List<DiscoverSection>
    /**
     * Returns null when no category has that ID.
     */
    fun findCategory(categoryId: String): DiscoverCategory?
}
