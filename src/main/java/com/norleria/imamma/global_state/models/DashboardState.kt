/*
 * Lists the dashboards that AppState.dashboardState chooses between, based on the mode and the
 * condition.
 */
package com.norleria.imamma.global_state.models

enum class DashboardState {
    Fertility,
    Pregnancy,
    PostPartum,
    Child
}
