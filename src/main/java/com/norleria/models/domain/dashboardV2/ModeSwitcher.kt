/*
 * Singleton dashboard element with no fields, identified only by its ModeSwitcher type.
 */
package com.norleria.models.domain.dashboardV2

object ModeSwitcher : DashboardV2Element(DashboardV2ElementType.ModeSwitcher)
