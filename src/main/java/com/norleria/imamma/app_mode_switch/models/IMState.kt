/*
 * Switch state: latest external snapshot plus whether the switch is open.
 */
package com.norleria.imamma.app_mode_switch.models

import com.norleria.imamma.global_state.models.AppMode
import com.norleria.imamma.global_state.models.userInSwitch
import com.norleria.imamma.models.ImageAttachment
import com.norleria.imamma.tools.models.business.Child
import com.norleria.imamma.tools.models.business.imageAttachment

data class IMState(
    val externalState: ExternalState,
    val opened: Boolean
)

/*
 * Turns the app state into the view model for the mode switch. It builds a short navigation bar of
 * thumbnails and a full switch list, then takes the selected name from the switch list. Both lists
 * read externalState: childrenSorted, appMode and the user's thumbnail and name. The user appears
 * only when userInSwitch allows it. The bar puts the active profile first and keeps at most three
 * entries, while the switch list keeps sorted order and flags the active entry.
 */

/**
 * The title is empty when no entry is selected.
 */
internal fun IMState.toModel(): AppModeSwitch.Model {
    val barList = buildNavigationBarList()
    val switchList = buildSwitchList()
    return AppModeSwitch.Model(
        title = switchList.firstOrNull { it.isSelected }?.name ?: "",
        navigationBarList = barList,
        switchList = switchList,
        opened = opened
    )
}

/**
 * Moves the element at index to the front and shifts the ones before it back; get throws if index
 * is out of range.
 */
private fun <T> MutableList<T>.moveIndexAsFirstElement(index: Int) {
    this
        .get(index)
        .also {
            this.removeAt(index)
            this.add(0, it)
        }
}

internal fun IMState.buildNavigationBarList(): List<NavigationBarModel> {
    // Children
    val list = mutableListOf<Child>().also {
        it.addAll(externalState.childrenSorted)
        val appMode = externalState.appMode
        if (appMode is AppMode.Child) {
            val index = it.indexOf(appMode.child)
            // indexOf matches by equality; index 0 is already first and -1 means the child was not
            // found, so both skip the move.
            if (index > 0) {
                it.moveIndexAsFirstElement(index)
            }
        }
    }.map { child ->
        NavigationBarModel(
            thumbnail = child.imageAttachment(),
            isChild = true
        )
    }.toMutableList()
    // User
    if (externalState.userInSwitch()) {
        val userItem = NavigationBarModel(
            thumbnail = ImageAttachment(
                image = ImageAttachment.Image.imageFromUrl(externalState.userThumbnail)
            ),
            isChild = false
        )
        // In user mode the user goes in front, otherwise after the children. With three children
        // in user mode, take(NUMBER_OF_NAVIGATION_BAR_ICONS) keeps the user and the first two
        // children.
        when (externalState.appMode) {
            is AppMode.User -> list.add(0, userItem)
            else -> list.add(userItem)
        }
    }
    // Result: at most three buttons
    return list.take(AppModeSwitch.NUMBER_OF_NAVIGATION_BAR_ICONS).toList()
}

internal fun IMState.buildSwitchList(): List<SwitchModel> {
    // Children
    var list: List<SwitchModel> = externalState.childrenSorted.map { child ->
        SwitchModel(
            thumbnail = child.imageAttachment(),
            isChild = true,
            name = child.name,
            isSelected = externalState.appMode.let {
                // Matches by localID, whereas the bar list uses indexOf.
                it is AppMode.Child && it.child.localID == child.localID
            }
        )
    }
    // User
    if (externalState.userInSwitch()) {
        // The user always goes last here, whatever the current mode.
        list = list + SwitchModel(
            thumbnail = ImageAttachment(
                image = ImageAttachment.Image.imageFromUrl(externalState.userThumbnail)
            ),
            isChild = false,
            name = externalState.userFirstName ?: "Io",
            isSelected = externalState.appMode == AppMode.User
        )
    }
    return list
}

/**
 * Delegates to fertilityState.userInSwitch.
 */
internal fun ExternalState.userInSwitch(): Boolean = fertilityState.userInSwitch()
