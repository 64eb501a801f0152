/*
 * Backs the add-suitcase screen: on each resume it sends the repository's suitcase presets to the
 * screen through a callback and keeps forwarding later changes, creates a suitcase from a chosen
 * preset and opens its detail screen, and opens a given URL.
 */
package com.norleria.business.logic.pregnancy.tools.suitcase

import android.content.Intent
import android.net.Uri

import androidx.lifecycle.viewModelScope

import com.norleria.business.actions.pregnancy.tools.suitcase.AddSuitcaseActions
import com.norleria.business.logic.AbsViewModel
import com.norleria.business.screens.pregnancy.tools.suitcase.AddSuitcaseScreen
import com.norleria.business.screens.pregnancy.tools.suitcase.SuitcaseDetailScreen
import com.norleria.data.PregnancyRepository
import com.norleria.data.VersioningRepository
import com.norleria.models.domain.pregnancy.SuitcasePreset

import kotlinx.coroutines.launch

import org.koin.core.component.inject

class AddSuitcaseViewModel: AbsViewModel<AddSuitcaseScreen>(), AddSuitcaseActions{
    private val pregnancyRepository by inject<PregnancyRepository>()
    private val versioningRepository by inject<VersioningRepository>()
    val spaceName = "valigia_presets"

    var suitcasesPresetsChanged : (List<SuitcasePreset>)->Unit = {}

    override fun resumed() {
        super.resumed()
        versioningRepository.checkSuitcasesPresetsVersion()

        // The current list is sent right away, so the screen has presets before any change event
        // arrives.
        suitcasesPresetsChanged(pregnancyRepository.suitcasesPresets)
        // Assigning overwrites the repository's single callback, and each resume assigns it again.
        pregnancyRepository.suitcasesPresetsChanged = { presets->
            suitcasesPresetsChanged(presets)
        }
    }

    override fun create(name: String, suitcasePreset: SuitcasePreset) {
        viewModelScope.launch {
            // The screen is replaced only inside the success block, using the new suitcase's
            // localId.
            pregnancyRepository.createSuitcase(name, suitcasePreset).success {
                replace(SuitcaseDetailScreen(it.localId))
            }
        }

    }

    override fun ad(url: String){
        // The URL is parsed and passed to an ACTION_VIEW intent.
        launchIntent(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    override fun onCleared() {
        pregnancyRepository.suitcasesPresetsChanged = {}
        super.onCleared()
    }
}
