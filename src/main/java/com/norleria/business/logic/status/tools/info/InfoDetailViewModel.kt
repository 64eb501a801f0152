/*
 * On resume, reads the screen arguments, reports the chosen info text with its matching category
 * through infoTextChanged, and asynchronously reports an ad space name through spaceNameChanged.
 * Both callbacks are mutable fields that do nothing by default, so the screen must assign them
 * before resume.
 */
package com.norleria.business.logic.status.tools.info

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.norleria.ads.core.interfaces.AdsRepository
import com.norleria.business.actions.status.tools.info.InfoDetailActions
import com.norleria.business.logic.AbsViewModel
import com.norleria.business.screens.status.tools.info.InfoDetailScreen
import com.norleria.data.TextsRepository
import com.norleria.data.UserState
import com.norleria.models.domain.status.InfoText
import com.norleria.models.domain.status.InfoTextCategory
import kotlinx.coroutines.launch
import org.koin.core.component.inject

class InfoDetailViewModel : AbsViewModel<InfoDetailScreen>(), InfoDetailActions {
    private val textsRepository by inject<TextsRepository>()
    private val adsRepository by inject<AdsRepository>()

    private val userStatus = UserState.get()
    /**
     * Built once at construction from the user type read at that moment, so a later type change is
     * not reflected.
     */
    private val alternativeSpaceName = "info_texts_detail_${userStatus.type}"
    var spaceNameChanged: (String) -> Unit = {}
    var infoTextChanged: (InfoTextCategory, InfoText) -> Unit = { _, _ -> }

    override fun resumed() {
        super.resumed()

        // Without arguments neither callback fires.
        val arguments = arguments ?: return
        viewModelScope.launch {
            // Ad space named after the info text title; falls back to the user-status space on error
            val spaceName = "info_${arguments.infoText.title.lowercase().replace(' ', '_')}"
            adsRepository.getAd(spaceName)
                .either({
                    spaceNameChanged(spaceName)
                }, {
                    spaceNameChanged(alternativeSpaceName)
                })
        }
        // Runs without waiting for the ad lookup; first throws NoSuchElementException when no
        // category has the argument's id.
        infoTextChanged(
            textsRepository.infoTextCategories.first { it.id == arguments.categoryId },
            arguments.infoText
        )
    }

    override fun ad(url: String) {
        launchIntent(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
