/*
 * Caches the stored mood records in memory, keeps the cache in step with the local database and
 * queues saved records for cloud sending. init fills the cache; setMoods writes one day's record,
 * reloads the cache, queues a send and reads the record back; getMoodsInDate reads one day from
 * the database.
 */
package com.norleria.data.repositories.impl

import com.norleria.commons.RecordNotFound
import com.norleria.commons.models.ObError
import com.norleria.commons.toSeconds
import com.norleria.commons.utils.Either
import com.norleria.data.MoodsRepository
import com.norleria.data.cloud.requests.add.AddMoodCloudWorker
import com.norleria.data.repositories.AbsImRepository
import com.norleria.models.domain.moods.Mood
import com.norleria.models.domain.moods.Moods
import com.norleria.models.enums.MoodType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

class MoodsRepositoryImpl : AbsImRepository(), MoodsRepository {

    override var moodsChanged: (List<Moods>) -> Unit = {}

    /**
     * Any assignment, even of the same list, refreshes moodsLastUpdate and fires moodsChanged on
     * whatever dispatcher made it.
     */
    override var moods: List<Moods> = emptyList()
        set(value) {
            field = value
            moodsLastUpdate = LocalDateTime.now()
            moodsChanged(value)
        }
    override var moodsLastUpdate: LocalDateTime? = null

    /**
     * Fixed list with ids 1 to 14, not read from the database.
     */
    override var availableMoods: List<Mood> = listOf(
        Mood(id = 1, name = MoodType.Happy),
        Mood(id = 2, name = MoodType.Hungry),
        Mood(id = 3, name = MoodType.Sick),
        Mood(id = 4, name = MoodType.Angry),
        Mood(id = 5, name = MoodType.Sleepy),
        Mood(id = 6, name = MoodType.Calm),
        Mood(id = 7, name = MoodType.Focused),
        Mood(id = 8, name = MoodType.Confused),
        Mood(id = 9, name = MoodType.Amused),
        Mood(id = 10, name = MoodType.Pain),
        Mood(id = 11, name = MoodType.Love),
        Mood(id = 12, name = MoodType.Surprised),
        Mood(id = 13, name = MoodType.Sad),
        Mood(id = 14, name = MoodType.Bored),
    )

    override suspend fun init() = withContext(Dispatchers.IO) {
        // The async block is awaited at once, so the load runs in sequence, and moodsChanged then
        // fires on the IO dispatcher.
        async { moods = database.moods.getAll() }.await()
        return@withContext
    }

    override suspend fun setMoods(mood: Moods): Either<Moods, ObError> {
        return withContext(Dispatchers.Main) {

            // Records are keyed by day in seconds, so saving the same day again updates the record
            // instead of inserting a new one.
            val existing = database.moods.get(daySeconds = mood.daySeconds)
            mood.synced = false
            var id = existing?.let {
                it.synced = false
                // Mood entries are stored joined by underscores, e.g. entries a and b become a_b.
                database.moods.update(
                    daySeconds = it.daySeconds,
                    createdDateSeconds = mood.createdDateSeconds,
                    moods = mood.moods.joinToString("_"),
                    synced = mood.synced
                )
                return@let it.daySeconds
            } ?: database.moods.insert(mood).first().toInt()

            moods = database.moods.getAll()
            // The send is queued with the saved id after the reload, then the record is read back,
            // returning RecordNotFound if it is absent.
            cloud.send(id.toLong(), AddMoodCloudWorker::class)

            // return
            return@withContext success(
                database.moods.get(daySeconds = id) ?: return@withContext error(RecordNotFound)
            )
        }
    }

    override suspend fun getMoodsInDate(day: LocalDate): Either<Moods, ObError> =
        withContext(Dispatchers.Main) {
            return@withContext success(
                value = database.moods.get(daySeconds = day.toSeconds(false))
                    ?: return@withContext error(RecordNotFound)
            )
        }

}
