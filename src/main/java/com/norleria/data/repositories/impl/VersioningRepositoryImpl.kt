/*
 * Keeps a cached versioning record and refetches reference content whose version has changed. init
 * reads the record as JSON from preferences and assigns it to cacheVersioning, whose setter passes
 * every new value to the cacheVersioningChanged callback. Each check method looks for its sticky
 * event on the EventBus; if the event is there, it starts a refresh and clears the event so later
 * checks do nothing until it is posted again. Fitness is refreshed through FitnessRepository in a
 * caller-supplied scope, while every other content type is refreshed by handing a cloud worker
 * class to cloud.work.
 */
package com.norleria.data.repositories.impl

import com.norleria.data.FitnessRepository
import com.norleria.data.VersioningRepository
import com.norleria.data.cloud.requests.get.GetAvailableExamsCloudWorker
import com.norleria.data.cloud.requests.get.GetAvailableFetusSizesCloudWorker
import com.norleria.data.cloud.requests.get.GetBabyTextsCloudWorker
import com.norleria.data.cloud.requests.get.GetBabyVideosCloudWorker
import com.norleria.data.cloud.requests.get.GetFertilityTextsCloudWorker
import com.norleria.data.cloud.requests.get.GetInfoTextCategoriesCloudWorker
import com.norleria.data.cloud.requests.get.GetInfoTextsCloudWorker
import com.norleria.data.cloud.requests.get.GetPregnancyMonthTextsCloudWorker
import com.norleria.data.cloud.requests.get.GetPregnancyWeekTextsCloudWorker
import com.norleria.data.cloud.requests.get.GetStickersCloudWorker
import com.norleria.data.cloud.requests.get.GetSuitcasesPresetsCloudWorker
import com.norleria.data.repositories.AbsImRepository
import com.norleria.models.Events
import com.norleria.models.domain.versioning.CacheVersioning
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.koin.core.component.get
import org.koin.core.component.inject

internal class VersioningRepositoryImpl : AbsImRepository(), VersioningRepository {
    /**
     * Used only for sticky events; a sticky event stays on the bus until it is removed, so it
     * works as a pending-refresh flag.
     */
    private val eventBus: EventBus by inject()

    override var cacheVersioning: CacheVersioning? = null
        set(value) {
            field = value

            // The field is assigned before the callback runs, so a callback that reads
            // cacheVersioning sees the new value; an assignment of null also reaches the callback.
            cacheVersioningChanged(value)
        }

    /**
     * Starts as a no-op, so assignments made before a listener is set notify nobody; setting a
     * listener later does not replay the current value.
     */
    override var cacheVersioningChanged: (cache: CacheVersioning?) -> Unit = {}

    override suspend fun init() {
        // An empty default means that if no record was ever saved, the blank branch below yields
        // null.
        val cacheVersioningJson = preferences.get(
            "im_prefs_versioning",
            ""
        )
        val adapter = get<Moshi>().adapter(CacheVersioning::class.java)

        // The assignment runs inside this IO block, so the setter's callback is invoked on an IO
        // thread, not on the thread that called init.
        withContext(Dispatchers.IO) {
            cacheVersioning = if (cacheVersioningJson.isNotBlank()) {
                try {
                    adapter.fromJson(cacheVersioningJson)
                } catch (e: JsonDataException) {
                    e.printStackTrace()
                    null
                }
            } else {
                null
            }
        }
    }

    /**
     * Each plain check follows the same steps: test for the sticky event by class, pass the
     * matching worker class to cloud.work, then remove the event.
     */
    override fun checkStickersVersion() {
        if (eventBus.getStickyEvent(
                Events.VersioningEvent.ChatStickersVersionUpdated::class.java
            ) != null
        ) {
            cloud.work(GetStickersCloudWorker::class)

            // The event is cleared right after cloud.work is called, so a second call finds no
            // event and starts no second fetch.
            eventBus.removeStickyEvent(Events.VersioningEvent.ChatStickersVersionUpdated)
        }
    }

    override fun checkFetusSizesVersion() {
        if (eventBus.getStickyEvent(
                Events.VersioningEvent.FetusSizesVersionUpdated::class.java
            ) != null
        ) {
            cloud.work(GetAvailableFetusSizesCloudWorker::class)

            eventBus.removeStickyEvent(Events.VersioningEvent.FetusSizesVersionUpdated)
        }
    }

    override fun checkFertilityTextsVersion() {
        if (eventBus.getStickyEvent(
                Events.VersioningEvent.FertilityTextsVersionUpdated::class.java
            ) != null
        ) {
            cloud.work(GetFertilityTextsCloudWorker::class)

            eventBus.removeStickyEvent(Events.VersioningEvent.FertilityTextsVersionUpdated)
        }
    }

    override fun checkInfoTextsVersion() {
        if (eventBus.getStickyEvent(
                Events.VersioningEvent.InfoTextsVersionUpdated::class.java
            ) != null
        ) {
            cloud.work(GetInfoTextsCloudWorker::class)

            eventBus.removeStickyEvent(Events.VersioningEvent.InfoTextsVersionUpdated)
        }
    }

    override fun checkPregnancyWeekTextsVersion() {
        if (eventBus.getStickyEvent(
                Events.VersioningEvent.PregnancyWeekTextsVersionUpdated::class.java
            ) != null
        ) {
            cloud.work(GetPregnancyWeekTextsCloudWorker::class)

            eventBus.removeStickyEvent(Events.VersioningEvent.PregnancyWeekTextsVersionUpdated)
        }
    }

    override fun checkPregnancyMonthTextsVersion() {
        if (eventBus.getStickyEvent(
                Events.VersioningEvent.PregnancyMonthTextsVersionUpdated::class.java
            ) != null
        ) {
            cloud.work(GetPregnancyMonthTextsCloudWorker::class)

            eventBus.removeStickyEvent(Events.VersioningEvent.PregnancyMonthTextsVersionUpdated)
        }
    }

    override fun checkBabyTextsVersion() {
        if (eventBus.getStickyEvent(
                Events.VersioningEvent.BabyTextsVersionUpdated::class.java
            ) != null
        ) {
            cloud.work(GetBabyTextsCloudWorker::class)

            eventBus.removeStickyEvent(Events.VersioningEvent.BabyTextsVersionUpdated)
        }
    }

    override fun checkInfoTextCategoriesVersion() {
        if (eventBus.getStickyEvent(
                Events.VersioningEvent.InfoTextCategoriesVersionUpdated::class.java
            ) != null
        ) {
            cloud.work(GetInfoTextCategoriesCloudWorker::class)

            eventBus.removeStickyEvent(Events.VersioningEvent.InfoTextCategoriesVersionUpdated)
        }
    }

    override fun checkAvailableExamsVersion() {
        if (eventBus.getStickyEvent(
                Events.VersioningEvent.AvailableExamsVersionUpdated::class.java
            ) != null
        ) {
            cloud.work(GetAvailableExamsCloudWorker::class)

            eventBus.removeStickyEvent(Events.VersioningEvent.AvailableExamsVersionUpdated)
        }
    }

    override fun checkSuitcasesPresetsVersion() {
        if (eventBus.getStickyEvent(
                Events.VersioningEvent.SuitcasePresetsVersionUpdated::class.java
            ) != null
        ) {
            cloud.work(GetSuitcasesPresetsCloudWorker::class)

            eventBus.removeStickyEvent(Events.VersioningEvent.SuitcasePresetsVersionUpdated)
        }
    }

    /**
     * Fitness differs from the other checks. The fetch is launched in the caller's scope, and the
     * event is cleared only inside the success callback, so a failed fetch leaves the event for
     * the next check to retry.
     */
    override fun checkFitnessVersion(scope: CoroutineScope) {
        if (eventBus.getStickyEvent(
                Events.VersioningEvent.FitnessVersionUpdated::class.java
            ) != null
        ) {
            // Until the launched fetch succeeds, the event is still present, so calling this again
            // before then starts another fetch.
            scope.launch {
                get<FitnessRepository>().getFitness().success {
                    eventBus.removeStickyEvent(Events.VersioningEvent.FitnessVersionUpdated)
                }
            }
        }
    }

    /**
     * Same pattern as the other worker-based checks: the event is cleared as soon as the worker is
     * passed to cloud.work.
     */
    override fun checkBabyVideosVersion() {
        if (eventBus.getStickyEvent(
                Events.VersioningEvent.BabyVideosVersionUpdated::class.java
            ) != null
        ) {
            cloud.work(GetBabyVideosCloudWorker::class)

            eventBus.removeStickyEvent(Events.VersioningEvent.BabyVideosVersionUpdated)
        }
    }

}
