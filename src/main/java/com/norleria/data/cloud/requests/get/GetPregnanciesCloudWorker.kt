/*
 * Downloads the pregnancy history from the server and reconciles it with the local database. When
 * both sides hold a current pregnancy, it posts a conflict event and leaves local data alone.
 * Otherwise it stores the server list and refreshes the repository's cache. The user's sticky
 * SyncPregnancyResponse is then applied by deleting one record or ending the server's current
 * pregnancy, once the worker that raised the conflict receives it.
 */
package com.norleria.data.cloud.requests.get

import android.content.Context
import androidx.work.WorkerParameters
import com.norleria.commons.suspendExecute
import com.norleria.commons.toSeconds
import com.norleria.data.PregnancyRepository
import com.norleria.data.cloud.workers.ImCloudWorker
import com.norleria.models.Events
import com.norleria.models.Events.SyncPregnancyEvent
import com.norleria.models.Events.SyncPregnancyResponse
import com.norleria.models.Events.SyncPregnancyResponse.Delete
import com.norleria.models.Events.SyncPregnancyResponse.GaveBirth
import com.norleria.models.Events.SyncPregnancyResponse.Keep
import com.norleria.models.enums.PregnancyEndReason
import com.norleria.network.api.PregnancyApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.koin.core.component.get
import org.koin.core.component.inject

class GetPregnanciesCloudWorker(context: Context, params: WorkerParameters) : ImCloudWorker(context, params) {
	private val pregnancyApi: PregnancyApi by inject()
	private val pregnancyRepository: PregnancyRepository by inject()
	private val eventBus: EventBus = get()
	
	override val constraints = listOf(::registered, ::authenticated)
	override var failOnConstraints = false
	
	override suspend fun execute(): Result {
		val pregnancies = pregnancyApi.getPregnanciesHistory(token())
			.suspendExecute().run {
				// A failed response or an empty body returns retry before anything is written
				// locally.
				if (!isSuccessful) {
					errorFromResponse(this)
					return Result.retry()
				}
				
				// Every downloaded record is flagged synced before it is stored.
				body()?.map { it.apply { synced = true } } ?: return Result.retry()
			}
		
		val localPregnancy = database.pregnancies.getCurrentPregnancy()
		// the server's current pregnancy is the first one not ended
		val serverPregnancy = pregnancies.firstOrNull { it.ended == false }
		if (localPregnancy != null && serverPregnancy != null) {
			val startDate = localPregnancy.startDate
			val serverStartDate = serverPregnancy.startDate
			val allegedBirthDate = pregnancyRepository.allegedBirthDate
			// A conflict is raised only when the local pregnancy started later than the server's
			// and an alleged birth date is known. A local start before that date means abortion,
			// and after it means puerperium. An exact match returns failure without posting.
			if (startDate.isAfter(serverStartDate) && allegedBirthDate != null) {
				eventBus.postSticky(
					if (startDate.isBefore(allegedBirthDate))
						SyncPregnancyEvent.AbortionConflict(localPregnancy, serverPregnancy)
					else if (startDate.isAfter(allegedBirthDate))
						SyncPregnancyEvent.PuerperiumConflict(localPregnancy, serverPregnancy)
					else return Result.failure()
				)
				// Registered to receive the user's answer to the conflict.
				eventBus.register(this)
			}
			
			return Result.success() // current pregnancy exists both locally and on the server: local data stays untouched
		}
		
		// The upsert must come before the reads below, because the repository's cache is reloaded
		// from the database.
		database.pregnancies.insertOrUpdate(*pregnancies.toTypedArray())
		pregnancyRepository.pregnancies = database.pregnancies.getAll()
		pregnancyRepository.currentPregnancy = database.pregnancies.getCurrentPregnancy()
		
		// Posted sticky so subscribers registered later still receive it.
		eventBus.postSticky(Events.PregnanciesSyncCompleted)
		return Result.success()
	}
	
	@Subscribe(sticky = true)
	fun syncPregnancyResponse(event: SyncPregnancyResponse?) = CoroutineScope(Dispatchers.Main).launch {
		// The answer is applied once: the worker unregisters and the sticky answer is removed.
		eventBus.unregister(this@GetPregnanciesCloudWorker)
		eventBus.removeStickyEvent(event)
		// A null or unmatched event does nothing.
		when (event) {
			is Keep -> database.pregnancies.delete(event.localPregnancy.localId)
			is Delete -> pregnancyApi.deletePregnancy(token(), event.serverPregnancy.serverId).suspendExecute()
			
			is GaveBirth -> {
				val birthSeconds = event.birthDate.toSeconds(false)
				// Ends the server's current pregnancy as a birth. A failed fetch returns silently,
				// and a null body throws at the non-null assertion.
				pregnancyApi.getCurrentPregnancy(token()).suspendExecute()
					.apply { if (!isSuccessful) return@launch }.body()
					?.copy(ended = true, endDateSeconds = birthSeconds, endReason = PregnancyEndReason.Birth)!!
					.let { pregnancyApi.editPregnancy(token(), it).suspendExecute() }
			}
			
			// Same as birth, but with no birth time recorded.
			SyncPregnancyResponse.Abort -> {
				pregnancyApi.getCurrentPregnancy(token()).suspendExecute()
					.apply { if (!isSuccessful) return@launch }.body()
					?.copy(ended = true, endReason = PregnancyEndReason.Abortion)!!
					.let { pregnancyApi.editPregnancy(token(), it).suspendExecute() }
			}
			
			else -> Unit
		}
	}
}
