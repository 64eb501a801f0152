/*
 * Pushes locally unsynced records to the cloud and then pulls every record type back, timing each
 * phase and announcing the timings on the event bus. The entry point runs the upload phase to
 * completion before the download phase starts. Each phase can be turned off by a constructor flag,
 * and a disabled phase counts as zero time. Records go out through the resolved `Cloud`, either
 * one id per call or as a batch of ids. Downloads go through a single ordered sequence of get
 * workers.
 */
package com.norleria.business.tasks

import com.norleria.commons.core.interfaces.cloud.Cloud
import com.norleria.commons.core.interfaces.tasks.Task
import com.norleria.commons.core.interfaces.tasks.Tasks
import com.norleria.data.CloudState
import com.norleria.data.cloud.requests.add.AddBloodPressureCloudWorker
import com.norleria.data.cloud.requests.add.AddCalendarEventCloudWorker
import com.norleria.data.cloud.requests.add.AddContractionCloudWorker
import com.norleria.data.cloud.requests.add.AddHydrationCloudWorker
import com.norleria.data.cloud.requests.add.AddKickCloudWorker
import com.norleria.data.cloud.requests.add.AddMoodCloudWorker
import com.norleria.data.cloud.requests.add.AddNoteCloudWorker
import com.norleria.data.cloud.requests.add.AddPeriodCloudWorker
import com.norleria.data.cloud.requests.add.AddPregnancyCloudWorker
import com.norleria.data.cloud.requests.add.AddSexualRelationCloudWorker
import com.norleria.data.cloud.requests.add.AddSuitcaseCloudWorker
import com.norleria.data.cloud.requests.add.AddWeightCloudWorker
import com.norleria.data.cloud.requests.edit.EditCalendarEventCloudWorker
import com.norleria.data.cloud.requests.edit.EditPregnancyCloudWorker
import com.norleria.data.cloud.requests.edit.UpdateSuitcaseCloudWorker
import com.norleria.data.cloud.requests.edit.UpdateUserExamCloudWorker
import com.norleria.data.cloud.requests.get.GetBloodPressuresCloudWorker
import com.norleria.data.cloud.requests.get.GetCalendarEventsCloudWorker
import com.norleria.data.cloud.requests.get.GetContractionsCloudWorker
import com.norleria.data.cloud.requests.get.GetHydrationsCloudWorker
import com.norleria.data.cloud.requests.get.GetKicksCloudWorker
import com.norleria.data.cloud.requests.get.GetMoodsCloudWorker
import com.norleria.data.cloud.requests.get.GetNotesCloudWorker
import com.norleria.data.cloud.requests.get.GetNotificationsCloudWorker
import com.norleria.data.cloud.requests.get.GetPeriodsCloudWorker
import com.norleria.data.cloud.requests.get.GetPregnanciesCloudWorker
import com.norleria.data.cloud.requests.get.GetSexualRelationsCloudWorker
import com.norleria.data.cloud.requests.get.GetSuitcasesCloudWorker
import com.norleria.data.cloud.requests.get.GetUserExamsCloudWorker
import com.norleria.data.cloud.requests.get.GetWeightsCloudWorker
import com.norleria.database.Database
import com.norleria.models.Events
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject
import org.threeten.bp.Duration
import org.threeten.bp.LocalDateTime

/**
 * Both flags default to true, so a plain `SyncCloudTask()` runs both phases.
 */
class SyncCloudTask(
    private val upSync: Boolean = true,
    private val downSync: Boolean = true
) : Task(), KoinComponent {

    /**
     * Both are resolved lazily from Koin on first use, not at construction.
     */
    private val database: Database by inject()
    private val eventBus: EventBus by inject()

    /**
     * The result is always true. The total is the sum of both phase durations, so a skipped phase
     * adds `Duration.ZERO`, and `SyncCompleted` is posted in every case.
     */
    override suspend fun execute(tasks: Tasks) = withContext(Dispatchers.IO) {
        // `Cloud` is fetched from Koin on each run and shared by both phases.
        val cloud = get<Cloud>()
        // The upload phase finishes suspending before `downSync` is called, so records queued here
        // are sent before any fetch begins.
        val upSyncDuration = upSync(cloud)

        val downSyncDuration = downSync(cloud)

        val duration = upSyncDuration + downSyncDuration
        eventBus.post(Events.SyncCompleted(duration))
        true
    }

    private suspend fun upSync(cloud: Cloud): Duration = withContext(Dispatchers.IO) {
        // An early return here skips `UpSyncCompleted`, unlike the download phase.
        if (upSync.not()) {
            return@withContext Duration.ZERO
        }

        if (!CloudState.registered()) {
            return@withContext Duration.ZERO
        }

        // Timing starts before the database reads, so the reported duration includes them.
        val start = LocalDateTime.now()

        // All unsynced lists are read before anything is sent, so the sends below work from this
        // snapshot.
        val bloodPressures = database.bloodPressures.getUnsynced()
        val calendarEvents = database.calendarEvents.getUnsynced()
        val contractions = database.contractions.getUnsynced()
        val hydration = database.hydration.getUnsynced()
        val kicks = database.kicks.getUnsynced()
        val moods = database.moods.getUnsynced()
        val notes = database.notes.getUnsynced()
        val periods = database.periods.getUnsynced()
        val pregnancies = database.pregnancies.getUnsynced()
        val sexualRelations = database.sexualRelations.getUnsynced()
        val suitcases = database.suitcases.getUnsynced()
        val weights = database.weights.getUnsynced()
        val userExams = database.userExams.getUnsynced()

        periods.forEach { period ->
            cloud.send(period.localId, AddPeriodCloudWorker::class)
        }

        // Only a record that is both added and edited goes out as an edit, and its edited flag is
        // cleared before sending. Any other combination, such as added=true and edited=false, goes
        // out through the add worker.
        pregnancies.forEach { pregnancy ->
            if (pregnancy.added && pregnancy.edited) {
                database.pregnancies.setEdited(pregnancy.localId, false)
                cloud.send(pregnancy.localId, EditPregnancyCloudWorker::class)
            } else {
                cloud.send(pregnancy.localId, AddPregnancyCloudWorker::class)
            }
        }

        contractions.forEach { contraction ->
            cloud.send(contraction.localId, AddContractionCloudWorker::class)
        }

        // Kicks are sent in one batch call with all their ids. An empty list still makes the call,
        // with an empty array.
        cloud.batch(kicks.map { it.localId }.toLongArray(), AddKickCloudWorker::class)

        userExams.forEach { exam ->
            cloud.send(exam.localId, UpdateUserExamCloudWorker::class)
        }

        bloodPressures.forEach { pressure ->
            cloud.send(pressure.localId, AddBloodPressureCloudWorker::class)
        }

        calendarEvents.forEach { event ->
            if (event.added && event.edited) {
                database.calendarEvents.setEdited(event.localId, false)
                cloud.send(event.localId, EditCalendarEventCloudWorker::class)
            } else {
                cloud.send(event.localId, AddCalendarEventCloudWorker::class)
            }
        }

        hydration.forEach { hydratation ->
            cloud.send(hydratation.localId, AddHydrationCloudWorker::class)
        }

        // Moods are keyed by `daySeconds` rather than `localId`.
        moods.forEach { mood ->
            cloud.send(mood.daySeconds.toLong(), AddMoodCloudWorker::class)
        }

        notes.forEach { note ->
            cloud.send(note.localId, AddNoteCloudWorker::class)
        }

        // Sexual relations are keyed by `daySeconds`, like moods.
        sexualRelations.forEach { relation ->
            cloud.send(relation.daySeconds.toLong(), AddSexualRelationCloudWorker::class)
        }

        // The two checks are independent. A suitcase that is not yet added but is edited gets the
        // add first, then the update.
        suitcases.forEach { suitcase ->
            if (suitcase.added.not()) {
                cloud.send(suitcase.localId, AddSuitcaseCloudWorker::class)
            }
            if (suitcase.edited) {
                // wait before clearing the edited flag and sending the update
                delay(5000)
                database.suitcases.setEdited(suitcase.localId, false)
                cloud.send(suitcase.localId, UpdateSuitcaseCloudWorker::class)
            }
        }

        weights.forEach { weight ->
            cloud.send(weight.localId, AddWeightCloudWorker::class)
        }

        val end = LocalDateTime.now()
        // The duration spans from before the reads to after the last send call.
        val duration = Duration.between(start, end)
        eventBus.post(Events.UpSyncCompleted(duration))
        duration
    }

    /**
     * Registration is not checked here. An unregistered user still goes through timing and gets
     * `DownSyncCompleted` posted.
     */
    private suspend fun downSync(cloud: Cloud): Duration = withContext(Dispatchers.IO) {
        if (downSync.not()) {
            return@withContext Duration.ZERO
        }

        val start = LocalDateTime.now()

        // The deferred is awaited immediately, so this runs in sequence with the rest of the
        // phase. Its value, either the sequence result or null when unregistered, is discarded.
        val get = async {
            // Each get worker is paired with a null argument. `mapOf` keeps insertion order, which
            // fixes the order the workers are handed to `sequenceAsync`.
            val list = mapOf(
                GetPeriodsCloudWorker::class to null,
                GetPregnanciesCloudWorker::class to null,
                GetContractionsCloudWorker::class to null,
                GetKicksCloudWorker::class to null,
                GetUserExamsCloudWorker::class to null,
                GetHydrationsCloudWorker::class to null,
                GetWeightsCloudWorker::class to null,
                GetSuitcasesCloudWorker::class to null,
                GetMoodsCloudWorker::class to null,
                GetBloodPressuresCloudWorker::class to null,
                GetCalendarEventsCloudWorker::class to null,
                GetSexualRelationsCloudWorker::class to null,
                GetNotesCloudWorker::class to null,
                GetNotificationsCloudWorker::class to null
            )

            if (CloudState.registered()) {
                // The null inputs reach createWorkRequest, which takes Data? and skips them.
                @Suppress("UNCHECKED_CAST")
                cloud.sequenceAsync(list as Map<kotlin.reflect.KClass<out com.norleria.data.cloud.workers.ImCloudWorker>, androidx.work.Data>)
            } else null
        }
        get.await()

        val end = LocalDateTime.now()
        // When the user is unregistered, this measures almost nothing beyond building the map.
        val duration = Duration.between(start, end)
        eventBus.post(Events.DownSyncCompleted(duration))
        duration
    }
}
