/*
 * Downloads fertility texts from the server, replaces the locally stored set with them, and
 * publishes the stored set to the texts repository. If no stored text has the Abort phase, texts
 * parsed from a bundled raw JSON resource are appended to the published list only, not to the
 * database. A failed request or an empty body returns a retry result.
 */
package com.norleria.data.cloud.requests.get

import android.content.Context
import android.util.Log

import androidx.work.WorkerParameters

import com.norleria.commons.suspendExecute
import com.norleria.data.R
import com.norleria.data.TextsRepository
import com.norleria.data.cloud.workers.ImCloudWorker
import com.norleria.models.domain.status.FertilityText
import com.norleria.models.enums.PeriodPhase
import com.norleria.network.api.TextsApi
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import java.io.IOException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.koin.core.component.inject

class GetFertilityTextsCloudWorker(context: Context, parameters: WorkerParameters)
	: ImCloudWorker(context, parameters) {

	override val constraints = listOf<() -> Boolean>()
	override var failOnConstraints: Boolean = false

	private val textsApi by inject<TextsApi>()
	private val textsRepository by inject<TextsRepository>()
	private val moshi by inject<Moshi>()

	override suspend fun execute(): Result
	{
		val response = textsApi.getFertilityTexts().suspendExecute()

		if (!response.isSuccessful) {
			errorFromResponse(response)
			return Result.retry()
		}

		// A null body also retries, and the stored texts stay as they were because clearing
		// happens only after this check.
		val body = response.body() ?: return Result.retry()
		database.fertilityTexts.apply {
			clear()
			insert(*body.toTypedArray())
		}

		// The list is read back from the database, so what gets published is exactly what the
		// store holds after the insert.
		var allFertilityTexts = database.fertilityTexts.getAll().toMutableList()
		if (allFertilityTexts.none { it.phase == PeriodPhase.Abort })
			addAbortTextsIfNotPresent(allFertilityTexts)

		textsRepository.fertilityTexts = allFertilityTexts
		return Result.success()
	}

	suspend fun addAbortTextsIfNotPresent(fertilityTexts: MutableList<FertilityText>) = withContext(Dispatchers.IO) {
		try {
			val string = applicationContext.resources
				.openRawResource(R.raw.post_abort_texts)
				.bufferedReader(Charsets.UTF_8)
				.use { it.readText() }
			val type = Types.newParameterizedType(List::class.java, FertilityText::class.java)
			val adapter = moshi.adapter<List<FertilityText>>(type)
			// A null parse result ends the block early and leaves the list unchanged.
			val list = adapter.fromJson(string) ?: return@withContext null
			fertilityTexts.addAll(list)
		}
		catch (ex: IOException) {
			Log.e("FertilityTextCWorker", ex.message, ex)
		}
	}

}
