package app.data

import com.bratavia.aeromatic.model.DiscoverCategory

interface DiscoverCategoryProvider {
    val categories: List<DiscoverCategory>
    /**
     * Returns a non-null category, so implementations must handle unknown names themselves.
     */
    fun findCategory(name: String): DiscoverCategory
}
