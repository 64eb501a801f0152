/*
 * Sends a logout request for the token in the job input; a missing token fails at once, while an
 * unsuccessful response or an empty body asks for a retry.
 */
package com.norleria.data.cloud.requests.other

import android.content.Context
import androidx.work.WorkerParameters
import com.norleria.commons.suspendExecute
import com.norleria.data.cloud.workers.ImCloudWorker
import com.norleria.network.api.AuthApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class LogoutCloudWorker(context : Context, params : WorkerParameters) : ImCloudWorker(context, params), KoinComponent
{
	override suspend fun execute() : Result
	{
		val token = inputData.getString("token") ?: return Result.failure()
		val result = authApi.logout(token).suspendExecute()

		// Any unsuccessful response, including one that rejects the token, is retried rather than
		// failed, so the job repeats until a body comes back.
		if (!result.isSuccessful) return Result.retry()

		val message = result.body()
		if (message == null) return Result.retry()

		return Result.success()
	}

	override val constraints : List<() -> Boolean> = emptyList()

	// =========================
	// INJECTED DEPENDENCIES
	// =========================
	private val authApi : AuthApi by inject()
}
