/*
 * Exposes the dashboard elements as a replaceable mutable state flow for observers.
 */
package com.norleria.data

import com.norleria.models.domain.dashboardV2.DashboardV2Element
import kotlinx.coroutines.flow.MutableStateFlow

interface DashboardRepository: ImRepository {
	var dashboard: MutableStateFlow<List<DashboardV2Element>>

}
