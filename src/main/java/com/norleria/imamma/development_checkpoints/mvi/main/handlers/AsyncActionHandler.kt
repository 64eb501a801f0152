/*
 * Runs the development data load for both the startup load and a user reload, and turns the
 * repository result into a stream of sync actions. The flow always emits Loading first. It then
 * emits either Success, carrying the corporate label, corporate data, month filters and months, or
 * LoadFailed, carrying a described error. Month filters are matched against state.child.months(),
 * so that exactly one month starts selected.
 */
package com.norleria.imamma.development_checkpoints.mvi.main.handlers

import com.norleria.core.errors.GenericError
import com.norleria.core.errors.describeError
import com.norleria.imamma.development_checkpoints.models.business.Month
import com.norleria.imamma.development_checkpoints.mvi.main.models.DevelopmentStagesMain.AsyncAction
import com.norleria.imamma.development_checkpoints.mvi.main.models.DevelopmentStagesMain.Intent
import com.norleria.imamma.development_checkpoints.mvi.main.models.DevelopmentStagesMain.InternalIntent
import com.norleria.imamma.development_checkpoints.mvi.main.models.DevelopmentStagesMain.SyncAction
import com.norleria.imamma.development_checkpoints.mvi.main.models.IMState
import com.norleria.imamma.development_checkpoints.mvi.main.models.MonthFilter
import com.norleria.imamma.development_checkpoints.repository.DevelopmentStagesRepository
import com.norleria.imamma.tools.months

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

object AsyncActionHandler {

    fun handle(
        state: IMState,
        action: AsyncAction,
        developmentCheckpoints: DevelopmentStagesRepository
    ): Flow<SyncAction> {
        return when (action) {
            InternalIntent.LoadDevelopmentsData, Intent.Reload -> {
                flow {
                    emit(InternalIntent.Loading)
                    val result = developmentCheckpoints.get()
                    if(result.isSuccess){
                        // A successful result with no months is still reported as LoadFailed, with
                        // a GenericError wrapping a fixed message. This also keeps getFilters from
                        // calling last() on an empty list.
                        if(result.value.months.months.isNotEmpty()) {
                            emit(
                                InternalIntent.Success(
                                    developmentCheckpoints.corporateLabel(),
                                    result.value.corporate,
                                    getFilters(result.value.months.months, state.child.months()),
                                    result.value.months,
                                    result.value.checks
                                )
                            )
                        }else{
                            val error = GenericError(Throwable("La lista non contiene i mesi"))
                            emit(InternalIntent.LoadFailed(
                                describeError(error),
                                error
                            ))
                        }
                    }
                    // This is a separate check rather than an else branch. A failed result skips
                    // the block above and emits LoadFailed with the repository's own error
                    // described.
                    if(result.isFailure){
                        emit(InternalIntent.LoadFailed(
                            describeError(result.error),
                            result.error
                        ))
                    }
                }
            }
        }
    }

    // When no month matches the child's age, the last month is selected instead.
    private fun getFilters(months: List<Month>, childMonth: Int): List<MonthFilter> {
        // Both boolean flags of a filter are true only for the month equal to childMonth. For
        // example, with months 0, 3 and 6 and childMonth 3, only the filter for 3 is flagged.
        return months.map { month ->
            MonthFilter(
                month.month,
                childMonth == month.month,
                childMonth == month.month
            )
        }.toMutableList().apply {
                if (!this.any{it.selected}) {
                    // Only the selected flag of the last filter is set here. With months 0, 3 and
                    // 6 and childMonth 4, the filter for 6 becomes selected while its other flag
                    // stays false.
                    this[lastIndex] = last().copy(selected = true)
                }

        }
    }

}
