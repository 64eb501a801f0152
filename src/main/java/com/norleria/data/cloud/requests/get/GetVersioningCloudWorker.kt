/*
 * A background job fetches the server's cache-version manifest and compares it with the manifest
 * stored by the previous run. For each locally cached content set that is stale or missing, it
 * posts a sticky EventBus event, so subscribers that register later still receive it. The new
 * manifest is saved both as JSON in preferences and through VersioningRepository, and the next run
 * compares against it. A failed or empty response returns a retry result without storing anything.
 * On a first run every set is signalled at once; otherwise each set is checked on its own, and one
 * closing event reports whether anything changed.
 */
package com.norleria.data.cloud.requests.get

import android.annotation.SuppressLint
import android.content.Context
import android.util.Base64
import androidx.work.WorkerParameters
import com.norleria.commons.suspendExecute
import com.norleria.data.VersioningRepository
import com.norleria.data.cloud.workers.ImCloudWorker
import com.norleria.data.deleteRecursive
import com.norleria.database.caching.FastCache
import com.norleria.imamma.IMC
import com.norleria.imamma.info_texts.repository.InfoTextsRepository
import com.norleria.models.Events
import com.norleria.models.domain.fitness.Fitness
import com.norleria.models.domain.versioning.CacheVersioning
import com.norleria.network.api.VersioningApi
import com.squareup.moshi.Moshi
import java.io.File
import org.greenrobot.eventbus.EventBus
import org.koin.core.component.get
import org.koin.core.component.inject

class GetVersioningCloudWorker(context: Context, parameters: WorkerParameters) : ImCloudWorker(context, parameters) {
    private val eventBus: EventBus by inject()
    private val versioningApi: VersioningApi by inject()
    private val versioningRepository: VersioningRepository by inject()
    private val infoTextsRepository: InfoTextsRepository by inject()
    private val imc: IMC by inject()
    override var failOnConstraints: Boolean = false
    override val constraints: List<() -> Boolean> = listOf()

    @SuppressLint("CheckResult")
    override suspend fun execute(): Result {
        val response = versioningApi.getCacheVersioning().suspendExecute()

        // On an HTTP error the stored manifest is left untouched, so the next attempt still
        // compares against the last good baseline.
        if (!response.isSuccessful) {
            errorFromResponse(response)
            return Result.retry()
        }

        // A successful response with no body is also retried rather than treated as "nothing
        // changed".
        val cacheVersioning = response.body() ?: return Result.retry()

        val cacheVersioningAdapter = get<Moshi>().adapter(CacheVersioning::class.java)
        // The previous manifest is read before the put on the next line overwrites the same key.
        // If the key has never been written, it is null and the first-run branch below is taken.
        val oldCacheVersioning = if (preferences.has("im_prefs_versioning")) versioningRepository.cacheVersioning else null
        preferences.put("im_prefs_versioning", cacheVersioningAdapter.toJson(cacheVersioning))
        // Set to true by every check below that flags a set; it decides which closing event is
        // posted.
        var updated = false

        // With no previous manifest there is nothing to compare, so every content set is signalled
        // unconditionally. UpdateCompleted is always posted here, NoVersionUpdated never is, and
        // the privacy-policy check is skipped.
        if (oldCacheVersioning == null) {
            eventBus.postSticky(Events.VersioningEvent.AvailableMoodsVersionUpdated)
            eventBus.postSticky(Events.VersioningEvent.FertilityTextsVersionUpdated)
            eventBus.postSticky(Events.VersioningEvent.FetusSizesVersionUpdated)
            eventBus.postSticky(Events.VersioningEvent.InfoTextsVersionUpdated)
            eventBus.postSticky(Events.VersioningEvent.NamesVersionUpdated)
            eventBus.postSticky(Events.VersioningEvent.PregnancyWeekTextsVersionUpdated)
            eventBus.postSticky(Events.VersioningEvent.PregnancyMonthTextsVersionUpdated)
            eventBus.postSticky(Events.VersioningEvent.BabyTextsVersionUpdated)
            eventBus.postSticky(Events.VersioningEvent.InfoTextCategoriesVersionUpdated)
            eventBus.postSticky(Events.VersioningEvent.ShoppingExternalsVersionUpdated)
            eventBus.postSticky(Events.VersioningEvent.ChatStickersVersionUpdated)
            eventBus.postSticky(Events.VersioningEvent.AvailableExamsVersionUpdated)
            eventBus.postSticky(Events.VersioningEvent.SuitcasePresetsVersionUpdated)
            eventBus.postSticky(Events.VersioningEvent.FitnessVersionUpdated)
            eventBus.postSticky(Events.VersioningEvent.UpdateCompleted)
            eventBus.postSticky(Events.VersioningEvent.BabyVideosVersionUpdated)

            versioningRepository.cacheVersioning = cacheVersioning

            return Result.success()
        } else {
            // Each check flags its set when the local copy is empty or the version differs. For
            // example, a stored availableMoodsVersion of 3 against a server value of 4 posts the
            // event even though the table has rows.
            if (database.availableMoods.getAll().isEmpty()
                    || oldCacheVersioning.availableMoodsVersion != cacheVersioning.availableMoodsVersion) {
                eventBus.postSticky(Events.VersioningEvent.AvailableMoodsVersionUpdated)
                updated = true
            }

            if (database.fertilityTexts.getAll().isEmpty()
                    || oldCacheVersioning.fertilityTextsVersion != cacheVersioning.fertilityTextsVersion) {
                eventBus.postSticky(Events.VersioningEvent.FertilityTextsVersionUpdated)
                updated = true
            }

            if (database.fetusSizes.getAll().isEmpty()
                    || oldCacheVersioning.fetusSizesVersion != cacheVersioning.fetusSizesVersion) {
                eventBus.postSticky(Events.VersioningEvent.FetusSizesVersionUpdated)
                updated = true
            }

            // Info texts are also refetched when any entry has an empty texts collection, which
            // catches rows that were saved without content.
            val infoTexts = database.infoTexts.getAll()
            if (oldCacheVersioning.infoTextsVersion != cacheVersioning.infoTextsVersion
                    || infoTexts.isEmpty()
                    || infoTexts.any { it.texts.isEmpty() }) {
                eventBus.postSticky(Events.VersioningEvent.InfoTextsVersionUpdated)
                updated = true
            }

            if (database.names.getAll().isEmpty()
                    || oldCacheVersioning.namesListVersion != cacheVersioning.namesListVersion) {
                eventBus.postSticky(Events.VersioningEvent.NamesVersionUpdated)
                updated = true
            }

            if (database.pregnancyWeekTexts.getAll().isEmpty()
                    || oldCacheVersioning.pregnancyWeekTextsVersion != cacheVersioning.pregnancyWeekTextsVersion) {
                eventBus.postSticky(Events.VersioningEvent.PregnancyWeekTextsVersionUpdated)
                updated = true
            }

            if (database.pregnancyMonthTexts.getAll().isEmpty()
                    || oldCacheVersioning.pregnancyMonthTextsVersion != cacheVersioning.pregnancyMonthTextsVersion) {
                eventBus.postSticky(Events.VersioningEvent.PregnancyMonthTextsVersionUpdated)
                updated = true
            }

            // Shopping externals have no local emptiness check, so only a change in this manifest
            // field triggers them.
            if (oldCacheVersioning.shoppingExternals != cacheVersioning.shoppingExternals) {
                eventBus.postSticky(Events.VersioningEvent.ShoppingExternalsVersionUpdated)
                updated = true
            }

            if (database.stickers.getAll().isEmpty()
                    || oldCacheVersioning.chatStickers != cacheVersioning.chatStickers) {
                eventBus.postSticky(Events.VersioningEvent.ChatStickersVersionUpdated)
                updated = true
            }

            if (database.availableExams.getAll().isEmpty()
                    || oldCacheVersioning.availableExamsVersion != cacheVersioning.availableExamsVersion) {
                eventBus.postSticky(Events.VersioningEvent.AvailableExamsVersionUpdated)
                updated = true
            }

            if (database.suitcasesPresets.getAll().isEmpty()
                    || oldCacheVersioning.suitcasePresetsVersion != cacheVersioning.suitcasePresetsVersion) {
                eventBus.postSticky(Events.VersioningEvent.SuitcasePresetsVersionUpdated)
                updated = true
            }

            // Repository-backed sets use cachePresent() in place of a table query to decide
            // whether local data exists.
            if (!imc.babyTextsRepository().cachePresent()
                    || oldCacheVersioning.babyTextsVersion != cacheVersioning.babyTextsVersion) {
                eventBus.postSticky(Events.VersioningEvent.BabyTextsVersionUpdated)
                updated = true
            }

            // infoTextsVersion drives both this event and InfoTextsVersionUpdated above, so one
            // version bump posts both events.
            if (!infoTextsRepository.cachePresent()
                    || oldCacheVersioning.infoTextsVersion != cacheVersioning.infoTextsVersion) {
                eventBus.postSticky(Events.VersioningEvent.InfoTextCategoriesVersionUpdated)
                updated = true
            }

            if (!imc.videosRepository().cachePresent()
                    || oldCacheVersioning.babyVideosVersion != cacheVersioning.babyVideosVersion) {
                eventBus.postSticky(Events.VersioningEvent.BabyVideosVersionUpdated)
                updated = true
            }

            // The fitness cache holds Base64-encoded JSON; an empty entry counts as missing
            val fitnessCache = FastCache("fitness")
            // A missing key falls back to an empty string, and ifEmpty turns that into null, so an
            // absent entry and an empty entry are treated the same.
            val fitnessJson = fitnessCache.preferences.get(fitnessCache.key, "")?.ifEmpty { null }
            // The stored value is Base64-decoded to UTF-8 JSON and then parsed with Moshi. It
            // stays null when there is no entry.
            val fitness: Fitness? = fitnessJson?.let {
                runCatching {
                    fitnessCache.moshi.adapter(Fitness::class.java)
                            .fromJson(String(Base64.decode(it, Base64.DEFAULT), Charsets.UTF_8))
                }.getOrNull()
            }

            // Fitness data is reset both when its version changes and when the cached copy could
            // not be read.
            if (oldCacheVersioning.fitnessVersion != cacheVersioning.fitnessVersion
                    || fitness == null) {

                // Both the preference entry and the files under filesDir/fitness are removed
                // before the event is posted, so the reload starts from an empty state.
                fitnessCache.clear()
                deleteRecursive(File(get<Context>().filesDir, "fitness"))

                eventBus.postSticky(Events.VersioningEvent.FitnessVersionUpdated)
                updated = true
            }

            if (oldCacheVersioning.privacyPolicyVersion != cacheVersioning.privacyPolicyVersion) {
                // Unlike the other sets, the policy is fetched right here rather than only
                // signalled. updated is set even if the fetch fails.
                val result = imc.policyUpdatesRepository().get()
                updated = true

                // The flag that shows the policy update is raised only when the fetch succeeded.
                if (result.isSuccess) {
                    preferences.put("im_prefs_app_show_policy_update", true)
                }
            }

            // Exactly one closing event ends a comparison run, after all per-set events have been
            // posted.
            if (updated)
                eventBus.postSticky(Events.VersioningEvent.UpdateCompleted)
            else
                eventBus.postSticky(Events.VersioningEvent.NoVersionUpdated)

            // The repository gets the new manifest only after every check has run. An exception
            // thrown earlier in this branch would skip this line, even though preferences already
            // hold the new JSON.
            versioningRepository.cacheVersioning = cacheVersioning

            return Result.success()
        }
    }
}
