/*
 * Fetches the current Firebase messaging token and registers it through
 * PushNotificationsRepository when a token is obtained.
 */
package com.norleria.business.tasks

import com.google.firebase.messaging.FirebaseMessaging
import com.norleria.commons.core.interfaces.tasks.Task
import com.norleria.commons.core.interfaces.tasks.Tasks
import com.norleria.data.PushNotificationsRepository
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.component.get

class UpdatePushNotificationTokenTask : Task() {

    /**
     * Runs on the main dispatcher while it waits for the token.
     */
    override suspend fun execute(tasks: Tasks) = withContext(Dispatchers.Main) {
        // Turns the Firebase completion listener into a suspending call; a failed task or a null
        // token resumes with an empty string.
        val token = suspendCoroutine { cont ->
            FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    val token = task.result
                    cont.resume(token ?: "")
                } else {
                   cont.resume("")
                }
            }
        }

        // An empty string marks failure, so the repository is only called with a real token.
        val success = token.isNotEmpty()

        if (success) {
            val repository: PushNotificationsRepository = get()
            repository.registerNotificationsToken(token)
        }

        // The task's result is whether a non-empty token was obtained.
        success
    }
}
