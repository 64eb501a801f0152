/*
 * Gives elements a numeric index; CommunityV2 and Contest implement it.
 */
package com.norleria.models.domain.dashboardV2

interface DashboardElementIndexable {
    val index: Int
}
