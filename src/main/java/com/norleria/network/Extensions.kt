/*
 * Wraps a Retrofit Call as a suspend function that enqueues it and resumes once a callback fires.
 * Any HTTP response comes back as Left, and any failure as Right(NoConnection).
 */
package com.norleria.network

import com.norleria.commons.NetworkError
import com.norleria.commons.NoConnection
import com.norleria.commons.models.ObError
import com.norleria.commons.utils.Either
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import org.greenrobot.eventbus.EventBus
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

suspend fun <T> Call<T>.syncExecute(): Either<Response<T>, ObError> = suspendCoroutine {
    enqueue(object : Callback<T>, KoinComponent {
        // Retrofit calls onResponse for error status codes too, so callers must check the Response
        // for success themselves.
        override fun onResponse(call: Call<T>, response: Response<T>) {
            it.resume(Either.Left(response))
        }

        override fun onFailure(call: Call<T>, t: Throwable) {
            t.printStackTrace()
            // Every failure is also posted as a NetworkError on the EventBus obtained from Koin
            // before resuming, whatever the throwable's type.
            get<EventBus>().post(NetworkError(t))
            it.resume(Either.Right(NoConnection))
        }
    })
}
