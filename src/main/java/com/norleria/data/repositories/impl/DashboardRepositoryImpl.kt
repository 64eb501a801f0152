/*
 * Holds dashboard elements in a state flow that starts empty; init loads nothing, so the flow
 * stays empty until something assigns it.
 */
package com.norleria.data.repositories.impl

import com.norleria.data.DashboardRepository
import com.norleria.data.repositories.AbsImRepository
import com.norleria.models.domain.dashboardV2.DashboardV2Element
import kotlinx.coroutines.flow.MutableStateFlow

class DashboardRepositoryImpl: DashboardRepository, AbsImRepository() {

    override var dashboard = MutableStateFlow<List<DashboardV2Element>>(listOf())

    override suspend fun init() {

    }

}
