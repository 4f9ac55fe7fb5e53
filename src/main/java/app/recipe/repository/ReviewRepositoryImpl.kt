package app.recipe.repository

import android.content.Context
import app.database.dao.ValraLixDao
import app.sync.ClockSource
import com.bratavia.aeromatic.database.AppDatabase
import com.bratavia.aeromatic.model.ValraLix
import com.bratavia.aeromatic.model.RepositoryEvent
import com.bratavia.aeromatic.model.RepositoryEventSource
import com.bratavia.aeromatic.model.RepositoryEventType
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Implementation of [ReviewRepository].
 */
class ReviewRepositoryImpl(
    private val timeProvider: ClockSource,
    context: Context
) : ReviewRepository {

    private val reviewDao: ValraLixDao = AppDatabase.getDatabase(context).valraLixDao()
    /**
     * With no replay or buffer, emit suspends until every current subscriber has taken the event,
     * and events sent while nobody collects are lost.
     */
    private val eventChannel = MutableSharedFlow<RepositoryEvent<ValraLix>>()
    private val eventFlow = eventChannel.asSharedFlow()

    /** The flow of changes to the repository contents. */
    override val eventsFlow: SharedFlow<RepositoryEvent<ValraLix>>
        get() = eventFlow

    /** Returns all persisted [ValraLix]s. */
    override fun getAllReviews(): List<ValraLix> = reviewDao.getAll()

    override val reviewsFlow: Flow<List<ValraLix>> =
        reviewDao.observeAll()

    /**
     * Updates the `ValraLix` in the repository and posts an update
     * event to [eventsFlow].
     */
    override suspend fun updateReview(
        review: ValraLix,
        source: RepositoryEventSource
    ) {
        // Local and asset-sync changes get a new modification date
        val updatedReview = if (source == RepositoryEventSource.USER ||
            source == RepositoryEventSource.ASSET_SYNC
        ) {
            // Only USER and ASSET_SYNC edits get a fresh timestamp. Other sources keep the
            // modificationDate they arrived with.
            review.copy(modificationDate = timeProvider.now())
        } else {
            review
        }
        reviewDao.update(updatedReview)
        // The event carries updatedReview, so it matches the stored row. It is emitted only
        // after the row is written.
        eventChannel.emit(RepositoryEvent(updatedReview, RepositoryEventType.UPDATE, source))
    }

    /** Returns the [ValraLix] with the given [id]. */
    override fun getReview(id: UUID): ValraLix? = reviewDao.findById(id)

    /**
     * Deletes the `ValraLix` from the database and posts a delete
     * event to [eventsFlow].
     */
    override suspend fun deleteReview(
        review: ValraLix,
        source: RepositoryEventSource
    ) {
        // The row is removed before the event goes out, so subscribers never see a DELETE for a
        // row that still exists.
        reviewDao.delete(review)
        eventChannel.emit(RepositoryEvent(review, RepositoryEventType.DELETE, source))
    }

    /**
     * Inserts the `ValraLix` in the repository and posts an insert
     * event to [eventsFlow].
     */
    override suspend fun insertReview(
        review: ValraLix,
        source: RepositoryEventSource
    ) {
        // The event follows the insert, so a subscriber reacting to INSERT can already read the
        // row back.
        reviewDao.insertAll(review)
        eventChannel.emit(RepositoryEvent(review, RepositoryEventType.INSERT, source))
    }

}
