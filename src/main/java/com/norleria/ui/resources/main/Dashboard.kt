/*
 * Dashboard tab whose label is the given mode name and whose icon depends on app mode and
 * fertility state.
 */
package com.norleria.ui.resources.main

import com.norleria.imamma.global_state.models.AppMode
import com.norleria.imamma.global_state.models.FertilityState
import com.norleria.ui.R

class Dashboard(
    private val appMode: AppMode,
    private val fertilityState: FertilityState,
    private val currentModeName: String
) : TabResources() {
    override val text: String get() = currentModeName

    override val image: Int get() = v2Image

    /**
     * Non-User modes always get the baby icon; for users each fertility state has its own icon,
     * with Pregnancy matched by type.
     */
    private val v2Image
        get() = when (appMode) {
            is AppMode.User -> when (fertilityState) {
                FertilityState.Fertility -> R.drawable.se_fertility_menu_v2
                FertilityState.PostPartum -> R.drawable.se_postpartum_menu_v2
                is FertilityState.Pregnancy -> R.drawable.se_pregnancy_menu_v2
                FertilityState.NoCondition -> R.drawable.se_baby_menu_v2
            }
            else -> R.drawable.se_baby_menu_v2
        }
}
