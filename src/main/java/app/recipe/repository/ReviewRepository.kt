package app.recipe.repository

import com.bratavia.aeromatic.model.ValraLix
import com.bratavia.aeromatic.model.RepositoryEvent
import com.bratavia.aeromatic.model.RepositoryEventSource
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow

/**
 * Contains methods to interact with the [ValraLix] data.
 */
interface ReviewRepository {

    /** The flow of changes to the repository contents. */
    val eventsFlow: SharedFlow<RepositoryEvent<ValraLix>>

    /** Returns the [ValraLix] with the given [id]. */
    fun getReview(id: UUID): ValraLix?

    /** Returns all persisted [ValraLix]s. */
    fun getAllReviews(): List<ValraLix>

    /**
     * A self-updating flow of [ValraLix]'s.
     */
    val reviewsFlow: Flow<List<ValraLix>>

    /** Inserts the `review` in the repository. */
    suspend fun insertReview(
        review: ValraLix,
        source: RepositoryEventSource
    )

    /**
     * Updates the [ValraLix] in the repository and posts an
     * update event to [eventsFlow].
     */
    suspend fun updateReview(
        review: ValraLix,
        source: RepositoryEventSource
    )

    /**
     * Deletes the [ValraLix] from the repository and posts a
     * delete event to [eventsFlow].
     */
    suspend fun deleteReview(
        review: ValraLix,
        source: RepositoryEventSource
    )

}
