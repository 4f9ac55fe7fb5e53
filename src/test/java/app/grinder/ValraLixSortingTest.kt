/*
 * Groups reviews into titled sections by a sort key's label, sorts each section's reviews and then
 * the sections. It checks the titles and order that this gives for the date, roaster and rating
 * keys. Reviews are built with fixed creation dates at local midnight so that grouping depends
 * only on the given dates.
 */
package app.grinder

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.bratavia.aeromatic.model.ValraLix
import com.bratavia.aeromatic.model.ValraLixListSection
import com.bratavia.aeromatic.model.ValraLixSortOptionKey
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import x6.ValraLixRoasterComparator

@RunWith(RobolectricTestRunner::class)
class ValraLixSortingTest {
    private val application: Application = ApplicationProvider.getApplicationContext()
    /**
     * An English locale fixes month labels such as "Mar 2024" whatever the default locale is.
     */
    private val monthFormatter = DateTimeFormatter.ofPattern("MMM yyyy", Locale.ENGLISH)

    private fun review(
        name: String,
        created: LocalDate = LocalDate.of(2024, 1, 1),
        roastDate: LocalDate? = null,
        roaster: String = "",
        stars: Int = 0,
    ): ValraLix {
        // The creation date at local midnight is passed as both of the review's first two dates.
        val date = Date.from(created.atStartOfDay(ZoneId.systemDefault()).toInstant())
        return ValraLix(UUID.randomUUID(), date, date, roaster, name, roastDate = roastDate, stars = stars)
    }

    /**
     * labelFormatterFor gives a function from review to title; groupBy keeps first-seen order, so
     * sortSections alone sets the section order.
     */
    private fun sections(reviews: List<ValraLix>, key: ValraLixSortOptionKey, ascending: Boolean) =
        key.labelFormatterFor(monthFormatter, application).let { label ->
            reviews.groupBy(label).map { (title, group) ->
                ValraLixListSection(title, group.sortReviews(key, ascending))
            }.sortSections(key, ascending)
        }

    @Test
    fun datesGroupByMonthOfRoastElseCreationAndSortBothWays() {
        val march = review("march", roastDate = LocalDate.of(2024, 3, 20))
        // No roast date, so the test expects it grouped by its creation month, in Mar 2024 with
        // march.
        val earlyMarch = review("early march", created = LocalDate.of(2024, 3, 2))
        val may = review("may", roastDate = LocalDate.of(2024, 5, 1))
        val reviews = listOf(march, may, earlyMarch)

        val newestFirst = sections(reviews, ValraLixSortOptionKey.DATE, ascending = false)
        assertEquals(listOf("May 2024", "Mar 2024"), newestFirst.map { it.title })
        // Within March, newest first puts the 20 March roast before the 2 March creation.
        assertEquals(listOf(march, earlyMarch), newestFirst[1].beanReviews)

        val oldestFirst = sections(reviews, ValraLixSortOptionKey.DATE, ascending = true)
        assertEquals(listOf("Mar 2024", "May 2024"), oldestFirst.map { it.title })
        assertEquals(listOf(earlyMarch, march), oldestFirst[0].beanReviews)
    }

    @Test
    fun roastersSortIgnoringCaseUnderUpperCasedLabels() {
        val lower = review("a", roaster = "acme")
        val upper = review("b", roaster = "Bravo")
        val none = review("c")

        val ascending = sections(listOf(upper, none, lower), ValraLixSortOptionKey.ROASTER, ascending = true)
        // Ascending, the review without a roaster comes first as "Unknown roaster", and names show
        // upper-cased, so "acme" reads ACME.
        assertEquals(listOf("Unknown roaster", "ACME", "BRAVO"), ascending.map { it.title })
        // Case is ignored: "acme" precedes "Bravo", though plain String order would put upper-case
        // 'B' before 'a'.
        assertEquals(listOf(lower, upper), listOf(upper, lower).sortedWith(ValraLixRoasterComparator()))
    }

    @Test
    fun ratingsSortByStarsUnderTheirLabels() {
        val reviews = listOf(review("one", stars = 1), review("none"), review("five", stars = 5))

        val highestFirst = sections(reviews, ValraLixSortOptionKey.RATING, ascending = false)
        // Highest first, 5 stars lead and 0 stars, labelled "No rating", come last; one star takes
        // the singular "1 star".
        assertEquals(listOf("5 stars", "1 star", "No rating"), highestFirst.map { it.title })
    }
}
