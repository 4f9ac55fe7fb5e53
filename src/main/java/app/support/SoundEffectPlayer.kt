/*
 * Implements Beeper by loading two raw sounds into a SoundPool at construction and replaying them
 * on demand.
 */
package app.support

import android.content.Context
import android.media.AudioAttributes
import android.media.SoundPool
import com.bratavia.aeromatic.R

class SoundEffectPlayer(context: Context): Beeper {
    private val pool: SoundPool
    private val timerAdvanceId: Int?
    private val timerCompleteId: Int?

    init {
        // The second setUsage call overwrites the first, so the attributes end up with
        // USAGE_MEDIA.
        val attrs = AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION)
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .setUsage(AudioAttributes.USAGE_MEDIA)
            .build()
        // With a single stream, a new play call can stop a sound that is already playing.
        pool = SoundPool.Builder()
            .setMaxStreams(1)
            .setAudioAttributes(attrs)
            .build()
        timerAdvanceId = pool.load(context, R.raw.timer_advance, 1)
        timerCompleteId = pool.load(context, R.raw.timer_complete, 1)
    }

    override fun playAdvance() {
        timerAdvanceId?.let {
            try {
                // Plays at full left and right volume with priority 0, no looping and normal rate.
                pool.play(it, 1f, 1f, 0, 0, 1f)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun playComplete() {
        timerCompleteId?.let {
            try {
                pool.play(it, 1f, 1f, 0, 0, 1f)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
