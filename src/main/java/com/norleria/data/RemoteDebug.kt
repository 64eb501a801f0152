/*
 * Sends a log entry with an optional stack trace, extra code and user id to a debug API, launching
 * the call on GlobalScope so log returns at once.
 */
package com.norleria.data

import com.norleria.commons.suspendExecute
import com.norleria.network.api.DebugApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

object RemoteDebug : KoinComponent {
    fun log(message: String, exception: Exception? = null, extra: String? = null, userId: String? = null) {

        // The DebugApi is resolved from Koin on every call, so Koin must be started before log is
        // used.
        val api: DebugApi = get()

        // GlobalScope binds the request to no lifecycle, and nothing from it is returned to the
        // caller.
        GlobalScope.launch {
            // Each stack frame becomes one line; with no exception the stack trace, like a missing
            // extra or user id, is sent empty.
            
                api.logException(
                    message=message,
                    stackTrace = exception?.stackTrace?.joinToString("\n").orEmpty(),
                    extra = extra.orEmpty(),
                    userId = userId.orEmpty()
                )
            .suspendExecute()
        }
    }
}
