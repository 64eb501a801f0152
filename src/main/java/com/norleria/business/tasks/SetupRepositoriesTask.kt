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

class SetupRepositoriesTask : Task(), KoinComponent {

    /**
     * Resolved lazily through Koin on first access, so an EventBus must be registered in the Koin
     * graph before execute reaches the post.
     */
    private val eventBus: EventBus by inject()

    override suspend fun execute(tasks: Tasks) = withContext(Dispatchers.IO) {

        // Every routine is launched before any await, so they all run concurrently. If one fails,
        // its siblings are cancelled and the exception propagates out of withContext, so the event
        // is not posted.
        val statusRepositories = async { initStatusRepositories() }
        val auth = async { initAuthRepository() }
        val user = async { initUser() }
        val version = async { initVersioning() }
        val notifications = async { initPushNotificationsRepository() }
        val texts = async { initTexts() }
        val objects = async { initObjects3dRepository() }
        val bloodPressures = async { initBloodPressureRepository() }
        val hydration = async { initHydrationRepository() }
        val weights = async { initWeights() }
        val moods = async { initMoodsRepository() }
        val sexualRelations = async { initSexualRelationsRepository() }
        val names = async { initNamesRepository() }
        val userNotifications = async { initUserNotifications() }
        val calendarEvents = async { initCalendarEventsRepository() }
        val notes = async { initNotesRepository() }
        val stickers = async { initStickersRepository() }
        val photos = async { initPhotosRepository() }
        val questionsAndAnswers = async { initQuestionsAndAnswerRepository() }
        val support = async { initSupportRepository() }
        val shopping = async { initShoppingRepository() }
        val dashboard = async { initDashboardRepository() }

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
