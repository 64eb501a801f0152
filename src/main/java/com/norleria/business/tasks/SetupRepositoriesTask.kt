/*
 * Starts a batch of repository setup routines concurrently on the IO dispatcher and waits for all
 * of them to finish. It then posts a sticky EventBus event saying that all repositories are
 * initialized, and returns true.
 */
package com.norleria.business.tasks

import com.norleria.commons.core.interfaces.tasks.Task
import com.norleria.commons.core.interfaces.tasks.Tasks
import com.norleria.models.Events
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

internal class SetupRepositoriesTask : Task(), KoinComponent {

    /**
     * Resolved lazily through Koin on first access, so an EventBus must be registered in the Koin
     * graph before execute reaches the post.
     */
    private val eventBus: EventBus by inject()

    override suspend fun execute(tasks: Tasks) = withContext(Dispatchers.IO) {

        // Every routine is launched before any await, so they all run concurrently. If one fails,
        // its siblings are cancelled and the exception propagates out of withContext, so the event
        // is not posted.
        val statusRepositories = async { statusRepositories() }
        val auth = async { auth() }
        val user = async { user() }
        val version = async { versioning() }
        val notifications = async { pushNotifications() }
        val texts = async { texts() }
        val objects = async { objects() }
        val bloodPressures = async { bloodPressures() }
        val hydration = async { hydration() }
        val weights = async { weights() }
        val moods = async { moods() }
        val sexualRelations = async { sexualRelations() }
        val names = async { names() }
        val userNotifications = async { userNotifications() }
        val calendarEvents = async { calendarEvents() }
        val notes = async { notes() }
        val stickers = async { stickers() }
        val photos = async { photos() }
        val questionsAndAnswers = async { questionsAndAnswers() }
        val support = async { support() }
        val shopping = async { shopping() }
        val dashboard = async { dashboard() }

        // Awaiting in this order does not serialize the work. Execution moves past the last await
        // only once every routine has completed.
        auth.await()
        user.await()
        version.await()
        notifications.await()
        statusRepositories.await()
        texts.await()
        objects.await()
        bloodPressures.await()
        hydration.await()
        weights.await()
        moods.await()
        sexualRelations.await()
        names.await()
        userNotifications.await()
        calendarEvents.await()
        notes.await()
        stickers.await()
        photos.await()
        questionsAndAnswers.await()
        support.await()
        shopping.await()
        dashboard.await()

        // Because the event is sticky, subscribers that register after this point still receive
        // it.
        eventBus.postSticky(Events.AllRepositoriesInitialized)

        return@withContext true
    }
}
