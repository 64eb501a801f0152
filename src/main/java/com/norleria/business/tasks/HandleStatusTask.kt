/*
 * Keeps the dashboard, the app's fertility state and the status notification schedule in step with
 * the user's pregnancy and period data. execute registers observers on both repositories, on a
 * preference and on the interactor state flow, and every path ends in
 * dashboardFunctionAggregator.submit, whose function asks the cloud to run
 * GetDashboardCloudWorker. The pregnancy and period observers also call checkUserState, which
 * posts UserStateChanged only when the status differs from lastState. They then call
 * updateFertilityState, which moves the interactor to the state that matches that status. Sticky
 * ads sync events also request the dashboard.
 */
package com.norleria.business.tasks

import android.os.Handler
import android.os.Looper
import com.norleria.ads.AdsSyncCompleted
import com.norleria.ads.AdsSyncFailed
import com.norleria.business.utils.FunctionAggregator
import com.norleria.business.utils.ImNotifications
import com.norleria.commons.core.interfaces.cloud.Cloud
import com.norleria.commons.core.interfaces.preferences.Preferences
import com.norleria.commons.core.interfaces.tasks.Task
import com.norleria.commons.core.interfaces.tasks.Tasks
import com.norleria.data.FertilityRepository
import com.norleria.data.PregnancyRepository
import com.norleria.data.UserState
import com.norleria.data.cloud.requests.get.GetDashboardCloudWorker
import com.norleria.imamma.global_state.AppInteractorManager
import com.norleria.imamma.global_state.models.FertilityState
import com.norleria.models.Events
import com.norleria.models.enums.UserStatus
import kotlinx.coroutines.flow.distinctUntilChanged
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.koin.core.component.inject

class HandleStatusTask : Task() {
    private val pregnancyRepository: PregnancyRepository by inject()
    private val fertilityRepository: FertilityRepository by inject()
    private val appInteractorManager: AppInteractorManager by inject()
    private val preferences: Preferences by inject()
    private val cloud: Cloud by inject()
    private val eventBus: EventBus by inject()

    /**
     * Every dashboard request in this class goes through this aggregator rather than calling
     * getDashboard directly.
     */
    private val dashboardFunctionAggregator = FunctionAggregator(::getDashboard)

    // Reposted with a delay on every change, so the schedule update only runs once things settle
    private val statusNotificationsRunnable = Runnable {
        ImNotifications.updateStatusNotificationsSchedule()
    }
    /**
     * Uses the main looper, so the delayed runnable and its removal act on the same queue.
     */
    private val handler = Handler(Looper.getMainLooper())

    override suspend fun execute(tasks: Tasks): Boolean {

        // Requests the dashboard once at start, before any observer fires.
        dashboardFunctionAggregator.submit()

        // Each observer runs its steps in this order: user status first, then fertility state,
        // then the dashboard request.
        pregnancyRepository.currentPregnancyObservable.observe(this) {
            checkUserState()
            updateFertilityState()
            currentPregnancyChanged()
            handler.removeCallbacks(statusNotificationsRunnable)
            // Example: changes at 0 s and 4 s leave one run at 14 s, because the second change
            // removes the first posting.
            handler.postDelayed(statusNotificationsRunnable, 10_000)
        }

        // Changes to the pregnancy list don't touch the notification schedule, unlike the current
        // pregnancy and period observers.
        pregnancyRepository.pregnanciesObservable.observe(this) {
            checkUserState()
            updateFertilityState()
            pregnanciesChanged()
        }

        fertilityRepository.periodsChanged(this) {
            checkUserState()
            updateFertilityState()
            fertilityChanged()
            handler.removeCallbacks(statusNotificationsRunnable)
            handler.postDelayed(statusNotificationsRunnable, 10_000)
        }

        fertilityRepository.lastPeriodChanged(this) {
            checkUserState()
            updateFertilityState()
            fertilityChanged()
            handler.removeCallbacks(statusNotificationsRunnable)
            handler.postDelayed(statusNotificationsRunnable, 10_000)
        }

        // Duration setting changes only refresh the dashboard and don't recheck the user status or
        // fertility state.
        fertilityRepository.autoPeriodDurationChanged = {
            fertilityChanged()
        }
        fertilityRepository.periodDurationChanged = {
            fertilityChanged()
        }
        fertilityRepository.menstrualPhaseDurationChanged = {
            fertilityChanged()
        }
        fertilityRepository.lutealPhaseDurationChanged = {
            fertilityChanged()
        }

        // observeForever has no lifecycle owner, so this observer stays until it is removed. Only
        // values 1 and 2 trigger a request, and the default 0 does not.
        preferences.getLive("im_prefs_app_status", 0).observeForever {
            if (
                it == 1 ||
                it == 2
            ) {
                dashboardFunctionAggregator.submit()
            }
        }

        // Only emissions whose appMode or fertilityState differ from the previous emission reach
        // collect.
        appInteractorManager.stateFlow.distinctUntilChanged { old, new ->
            old.appMode == new.appMode
                    && old.fertilityState == new.fertilityState
        }.collect { state ->
            dashboardFunctionAggregator.submit()
        }

        // collect suspends until the flow completes, so this result is returned only after that.
        return true
    }

    private fun currentPregnancyChanged() {
        pregnanciesChanged()
    }

    private fun pregnanciesChanged() {
        // Periods are updated before the dashboard request is submitted.
        fertilityRepository.update()
        dashboardFunctionAggregator.submit()
    }

    private fun fertilityChanged() {
        dashboardFunctionAggregator.submit()
    }

    private fun checkUserState() {
        val current = UserState.get()
        // Example: a status moving from Fertility to Pregnancy posts one event, and later calls
        // that still see Pregnancy post nothing.
        if (lastState != current) {
            lastState = current
            userStateChanged()
        }
    }

    private fun updateFertilityState() {
        val userStatus = UserState.get()
        val fertilityState = appInteractorManager.fertilityState()

        // Only the first matching branch runs, and each branch fires only when the interactor
        // isn't already in the target state. Example: Fertility status with no periods while the
        // state is Fertility calls setNoCondition.
        when {
            userStatus == UserStatus.Fertility && fertilityRepository.periods.isNotEmpty()
                    && fertilityState != FertilityState.Fertility ->
                appInteractorManager.setFertility()
            userStatus == UserStatus.Fertility && fertilityRepository.periods.isEmpty()
                    && fertilityState != FertilityState.NoCondition ->
                appInteractorManager.setNoCondition()
            // The check uses is, so any existing Pregnancy state is kept whatever its values.
            // Weeks are passed one higher (12 becomes 13), and a missing delivery date gives month
            // 0.
            userStatus == UserStatus.Pregnancy &&
                    fertilityState !is FertilityState.Pregnancy ->
                appInteractorManager.setPregnancy(
                    pregnancyRepository.monthsInPregnancy,
                    pregnancyRepository.weeksInPregnancy + 1,
                    pregnancyRepository.currentPregnancy?.assumedDeliveryDate?.monthValue
                        ?: 0,
                    pregnancyRepository.currentQuarter,
                    pregnancyRepository.twins
                )
            userStatus == UserStatus.PostPartum &&
                    fertilityState != FertilityState.PostPartum ->
                appInteractorManager.setPostPartum()
        }
    }

    /**
     * Set from the status at construction, so the first callback posts only if the status has
     * changed since then.
     */
    private var lastState = UserState.get()

    private fun userStateChanged() {
        eventBus.post(Events.UserStateChanged(lastState))
    }

    /**
     * As a sticky subscriber, this handler also receives a sync result that was posted before
     * registration. Completion and failure both lead to a dashboard request.
     */
    @Subscribe(sticky = true)
    fun adsSyncCompleted(event: AdsSyncCompleted) {
        dashboardFunctionAggregator.submit()
    }

    @Subscribe(sticky = true)
    fun adsSyncFailed(event: AdsSyncFailed) {
        dashboardFunctionAggregator.submit()
    }

    private fun getDashboard() {
        // Schedules the cloud worker by its class, and no result is read here.
        cloud.work(GetDashboardCloudWorker::class)
    }
}
