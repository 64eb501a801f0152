/*
 * Fetches dashboard content in a background work job and stores it in the dashboard repository.
 * execute switches to the main dispatcher and runs the V2 call. That call reads the dashboard
 * state and app mode from the app interactor's state flow. From them and the current pregnancy it
 * derives a type, a status number and a gender to send with the request. A successful response
 * carrying data replaces the repository's dashboard list; any other outcome returns a retry
 * result.
 */
package com.norleria.data.cloud.requests.get

import android.content.Context
import androidx.work.WorkerParameters
import com.norleria.commons.suspendExecute
import com.norleria.data.DashboardRepository
import com.norleria.data.PregnancyRepository
import com.norleria.data.cloud.workers.ImCloudWorker
import com.norleria.imamma.global_state.AppInteractorManager
import com.norleria.imamma.global_state.models.AppMode
import com.norleria.imamma.global_state.models.DashboardState
import com.norleria.imamma.global_state.models.dashboardState
import com.norleria.imamma.tools.ageInDays
import com.norleria.imamma.tools.models.business.enums.valueAsChar
import com.norleria.models.domain.pregnancy.Pregnancy
import com.norleria.models.enums.ChildGenre
import com.norleria.models.enums.UserType
import com.norleria.network.api.DashboardApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class GetDashboardCloudWorker(
    context: Context,
    parameters: WorkerParameters
) : ImCloudWorker(context, parameters), KoinComponent {

    //-------------------------------------------------------------------------
    // DEPENDENCIES
    //-------------------------------------------------------------------------

    private val dashboardApi: DashboardApi by inject()
    private val dashboardRepository: DashboardRepository by inject()
    private val pregnancyRepository: PregnancyRepository by inject()
    private val appInteractorManager: AppInteractorManager by inject()

    //-------------------------------------------------------------------------
    // INHERITED
    //-------------------------------------------------------------------------

    override val constraints: List<() -> Boolean> = emptyList()
    override suspend fun execute() = withContext(Dispatchers.Main) {
        executeDashboardV2Call()
    }
    override var failOnConstraints = false

    //-------------------------------------------------------------------------
    // EXECUTORS
    //-------------------------------------------------------------------------

    private suspend fun executeDashboardV2Call(): Result = withContext(Dispatchers.Main) {

        // The dashboard state decides which of the status and type branches below apply, and the
        // app mode selects the gender source.
        val dashboardState = appInteractorManager.stateFlow.value.dashboardState()
        val appMode = appInteractorManager.stateFlow.value.appMode

        // All three request parameters are computed before the call, so every branch of the helper
        // functions runs on the main dispatcher.
        val response = dashboardApi.getDashboardV2(
            type = getDashboardType(dashboardState).type,
            status = getDashboardStatus(
                appMode = appMode,
                dashboardState = dashboardState
            ),
            gender = getDashboardGender(
                appMode = appMode,
                currentPregnancy = pregnancyRepository.currentPregnancy
            )
        ).suspendExecute()

        // An unsuccessful response, a null body or null data all fall through to retry. Data with
        // an empty list still counts as success and clears the stored dashboard.
        return@withContext response.takeIf { it.isSuccessful }?.body()?.data?.let {
            dashboardRepository.dashboard.value = it.list
            Result.success()
        } ?: Result.retry()
    }

    //-------------------------------------------------------------------------
    // PRIVATE FUNCTIONS
    //-------------------------------------------------------------------------

    private fun getDashboardType(
        dashboardState: DashboardState
    ): UserType {
        // Fertility, post-partum and pregnancy states all request the Woman dashboard; only the
        // Child state requests Baby.
        return when (dashboardState) {
            DashboardState.Fertility,
            DashboardState.PostPartum,
            DashboardState.Pregnancy -> {
                UserType.Woman
            }
            DashboardState.Child -> UserType.Baby
        }
    }

    private fun getDashboardStatus(
        appMode: AppMode,
        dashboardState: DashboardState
    ): Int? {
        // Fertility sends 0 and post-partum sends 99. Pregnancy months are clamped to 1..9, so 0
        // months sends 1 and 11 months sends 9.
        return when (dashboardState) {
            DashboardState.Fertility -> {
                0
            }
            DashboardState.Pregnancy -> pregnancyRepository.monthsInPregnancy.coerceIn(1, 9)
            DashboardState.PostPartum -> 99
            // This assumes the app mode is Child whenever the state is Child; any other mode makes
            // the cast throw.
            DashboardState.Child -> (appMode as AppMode.Child).child.ageInDays()
        }
    }

    private fun getDashboardGender(
        appMode: AppMode,
        currentPregnancy: Pregnancy?
    ): String {
        // In Child mode the gender comes from the interactor's current app mode. In User mode it
        // comes from the pregnancy's child genre, falling back to Unknown when there is no
        // pregnancy or no genre.
        return when (appMode) {
            is AppMode.Child -> (appInteractorManager.appMode() as AppMode.Child).child.gender.valueAsChar()
            AppMode.User -> currentPregnancy?.childGenre?.type ?: ChildGenre.Unknown.type
        }
    }


}
