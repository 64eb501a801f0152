package com.norleria.imamma.app_mode_switch

import com.norleria.imamma.app_mode_switch.models.ExternalState
import com.norleria.imamma.app_mode_switch.models.IMState
import com.norleria.imamma.app_mode_switch.models.toModel
import com.norleria.imamma.global_state.models.AppMode
import com.norleria.imamma.global_state.models.FertilityState
import com.norleria.imamma.tools.models.business.Child
import com.norleria.imamma.tools.models.business.enums.GenderType
import kotlinx.datetime.LocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Test

/** The profiles the mode switch offers: the short navigation bar and the full switch list. */
class AppModeSwitchListsTest {
    private val children = listOf("Anna", "Bruno", "Carla").mapIndexed { index, name ->
        Child(localID = index + 1L, serverID = 0, name = name, birthDateTime = LocalDateTime(2023, 1, 1, 0, 0),
            gender = GenderType.Female, image = "children/$name.jpg")
    }

    private fun model(appMode: AppMode, fertilityState: FertilityState = FertilityState.PostPartum) = IMState(
        ExternalState(logged = true, userFirstName = null, userThumbnail = "users/me.jpg", fertilityState = fertilityState,
            childrenSorted = children, appMode = appMode),
        opened = false
    ).toModel()

    @Test
    fun inChildModeTheChildLeadsTheBarAndIsSelectedInTheList() {
        val model = model(AppMode.Child(children[2]))

        assertEquals("Carla", model.title)
        // The switch list keeps the sorted order and puts the user, named "Io" without a first name, last.
        assertEquals(listOf("Anna", "Bruno", "Carla", "Io"), model.switchList.map { it.name })
        assertEquals(listOf(false, false, true, false), model.switchList.map { it.isSelected })
        // The bar moves the active child to the front and keeps three buttons, so the user drops out.
        assertEquals(listOf("children/Carla.jpg", "children/Anna.jpg", "children/Bruno.jpg"),
            model.navigationBarList.map { it.thumbnail.imageUrl() })
    }

    @Test
    fun inUserModeTheUserLeadsTheBarAndIsSelectedLast() {
        val model = model(AppMode.User)

        assertEquals("Io", model.title)
        assertEquals(listOf(false, false, false, true), model.switchList.map { it.isSelected })
        assertEquals(listOf(false, true, true), model.navigationBarList.map { it.isChild })
        assertEquals("users/me.jpg", model.navigationBarList.first().thumbnail.imageUrl())
    }

    @Test
    fun withoutAConditionTheUserIsLeftOut() {
        val model = model(AppMode.User, FertilityState.NoCondition)

        assertEquals("", model.title)
        assertEquals(listOf("Anna", "Bruno", "Carla"), model.switchList.map { it.name })
        assertEquals(listOf(true, true, true), model.navigationBarList.map { it.isChild })
    }
}
