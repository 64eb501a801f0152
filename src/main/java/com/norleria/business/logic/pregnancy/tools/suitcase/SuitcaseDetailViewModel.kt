/*
 * Backs a screen that edits one suitcase's item list. It loads the suitcase that matches the
 * screen arguments, keeps its elements in a local working list and reports changes through two
 * callback properties. Add, selection and delete change only that list and republish it. Nothing
 * reaches the repository until save, which beforeBack also runs. resumed replays the current state
 * to the listeners, so they must be assigned before it runs.
 */
package com.norleria.business.logic.pregnancy.tools.suitcase

import android.content.Intent
import android.net.Uri

import androidx.lifecycle.viewModelScope

import com.norleria.business.actions.pregnancy.tools.suitcase.SuitcaseDetailActions
import com.norleria.business.logic.AbsViewModel
import com.norleria.business.screens.pregnancy.tools.suitcase.SuitcaseDetailScreen
import com.norleria.business.screens.pregnancy.tools.suitcase.SuitcaseScreen
import com.norleria.data.PregnancyRepository
import com.norleria.models.domain.pregnancy.Suitcase
import com.norleria.models.domain.pregnancy.SuitcaseElement

import kotlinx.coroutines.launch

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SuitcaseDetailViewModel : AbsViewModel<SuitcaseDetailScreen>(), SuitcaseDetailActions, KoinComponent {

    private val pregnancyRepository by inject<PregnancyRepository>()

    /**
     * Listeners default to no-ops, so any update sent before they are assigned is dropped.
     */
    var suitcaseChanged: (Suitcase) -> Unit = {}
    var suitcaseElementsChanged: (List<SuitcaseElement>) -> Unit = {}

    /**
     * Stays null when the argument id matches no suitcase, and every action that reads it then
     * does nothing.
     */
    private var currentSuitcase: Suitcase? = null
    private val suitcaseElements = ArrayList<SuitcaseElement>()

    override fun firstInit() {
        super.firstInit()
        arguments?.let { args ->
            currentSuitcase = pregnancyRepository.suitcases.firstOrNull { it.localId == args.suitcaseId } ?: return
            suitcaseElements.addAll(currentSuitcase!!.elements)
        }
    }

    override fun resumed() {
        super.resumed()
        currentSuitcase?.let {
            suitcaseChanged(it)
            updateElements()
        }
    }

    override suspend fun beforeBack(): Boolean {
        save()
        return super.beforeBack()
    }

    override fun add(itemName: String) {
        if (itemName.isBlank()) return
        // Names are compared exactly with contentEquals, so an item with an existing name is
        // ignored and names stay unique among elements.
        if (suitcaseElements.none { it.name.contentEquals(itemName) }) {
            // New elements carry id 0 and go to the top of the list, and findElement matches them
            // by name.
            suitcaseElements.add(0, SuitcaseElement(0L, itemName, "", false, 0))
            updateElements()
        }
    }

    override fun buy(url: String) {
        if (url.isBlank()) return
        launchIntent(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    override fun selection(item: SuitcaseElement, selected: Boolean) {
        findElement(item).selected = selected
        updateElements()
    }

    override fun delete(item: SuitcaseElement) {
        // A delete that would leave the list empty is ignored.
        if (suitcaseElements.size > 1) {
            suitcaseElements.remove(findElement(item))
            updateElements()
        }
    }

    override fun deleteSuitcase() {
        viewModelScope.launch {
            currentSuitcase?.let {
                pregnancyRepository.deleteSuitcase(it)
                backTo(SuitcaseScreen::class)
            }
        }
    }

    override suspend fun save() {
        currentSuitcase?.let {
            // The stored suitcase is changed only here, by passing it the edited working list.
            pregnancyRepository.updateSuitcase(it.copy(elements = suitcaseElements))
            backTo(SuitcaseScreen::class)
        }
    }

    private fun updateElements() {
        suitcaseElementsChanged(suitcaseElements)
    }

    private fun findElement(item: SuitcaseElement): SuitcaseElement {
        return if (item.id == 0L) {
            // Unsaved items have id 0, so they are found by name, and first throws if nothing
            // matches.
            suitcaseElements.first { it.name == item.name }
        } else {
            suitcaseElements.first { it.id == item.id }
        }
    }

    override fun print() {}
}
