/*
 * Shows the kicks recorded on one day, lets the user remove them, and holds the repository
 * deletion until leaving. firstInit loads that day's kicks into kicksList and pushes a count and
 * the list through the kickGroup and kicks callbacks. resume and each removal push the current
 * list again. Removed kicks wait in deletedKicks until beforeBack deletes them. An empty list
 * sends the screen back after a short delay.
 */
package com.norleria.business.logic.pregnancy.tools.kicks

import com.norleria.business.actions.pregnancy.tools.kicks.KicksDetailActions
import com.norleria.business.logic.AbsViewModel
import com.norleria.business.screens.pregnancy.tools.kicks.KicksDetailScreen
import com.norleria.commons.delayMillis
import com.norleria.data.PregnancyRepository
import com.norleria.models.domain.pregnancy.Kick
import com.norleria.models.domain.pregnancy.KicksGroup
import org.koin.core.component.inject

class KicksDetailViewModel : AbsViewModel<KicksDetailScreen>(), KicksDetailActions {

    /**
     * In-memory copy of the day's kicks. It is filled in updateKicks and shrunk by remove.
     */
    private val kicksList = mutableListOf<Kick>()
    private val deletedKicks = mutableListOf<Kick>()
    var kickGroup: (KicksGroup) -> Unit = {}
    var kicks: (List<Kick>) -> Unit = {}
    private val pregnancyRepository: PregnancyRepository by inject()

    // Kicks removed on this screen are only deleted from the repository when leaving it
    override suspend fun beforeBack(): Boolean {
        pregnancyRepository.deleteKicks(deletedKicks.toTypedArray())
        return super.beforeBack()
    }

    override fun firstInit() {
        super.firstInit()
        updateKicks()
    }

    override fun resumed() {
        super.resumed()
        setKicks()
    }

    override fun remove(kick: Kick) {
        val iterator = kicksList.iterator()
        while (iterator.hasNext()) {
            // Matching is by localId, so every entry with that id is dropped. The passed kick is
            // still queued for deletion even if nothing matched.
            if (iterator.next().localId == kick.localId) {
                iterator.remove()
            }
        }
        deletedKicks.add(kick)
        setKicks()
    }

    private fun setKicks() {
        // With no arguments or no day, nothing is pushed.
        arguments?.day?.let { day ->
            kickGroup(KicksGroup(day, kicksList.size))
            if (kicksList.isNotEmpty()) {
                kicks(kicksList)
            } else {
                // A list emptied by removal goes back after 400 ms.
                delayMillis(400) { back() }
            }
        }
    }

    private fun updateKicks() {
        arguments?.day?.let { day ->
            kicksList.run {
                // addAll appends without clearing, and only firstInit calls this, so the list
                // starts empty.
                addAll(
                    pregnancyRepository.kicks
                        .filter { it.date == day }
                )
            }
            kickGroup(KicksGroup(day, kicksList.size))
            if (kicksList.isNotEmpty()) {
                kicks(kicksList)
            } else {
                // A day with no kicks at first load waits 1000 ms before going back.
                delayMillis(1000) { back() }
            }
        }
    }
}
