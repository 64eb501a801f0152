/*
 * Prepares the data for one postcard and shares the finished image. requestPostcard reads the
 * screen arguments and adds pregnancy figures from the repository to their additionalData map,
 * chosen by postcard type. It then hands the type and map to postcardChanged, which the screen
 * must assign first. TYPE_POLL, TYPE_NAME and TYPE_TWINS have no branch, so they arrive with only
 * the data their caller put in.
 */
package com.norleria.business.logic.pregnancy.tools.postcards

import android.net.Uri
import com.norleria.business.logic.AbsViewModel
import com.norleria.business.actions.pregnancy.tools.postcards.PostcardActions
import com.norleria.business.screens.pregnancy.tools.postcards.PostcardScreen
import com.norleria.business.shareImageIntent
import com.norleria.data.PregnancyRepository
import com.norleria.models.PostcardType
import org.koin.core.component.inject

class PostcardViewModel : AbsViewModel<PostcardScreen>(), PostcardActions {

    private val pregnancyRepository by inject<PregnancyRepository>()

    var postcardChanged: (Int, Map<String, Any?>) -> Unit = { _, _ -> }

    override fun share(uri: Uri) {
        launchIntent(shareImageIntent(uri))
    }

    fun requestPostcard() {
        // Nothing is reported when the screen has no arguments.
        arguments?.let {
            when (it.postcardType) {
                PostcardType.TYPE_PROGRESS -> {
                    it.additionalData["month"] = pregnancyRepository.monthsInPregnancy
                    it.additionalData["weeks"] = pregnancyRepository.weeksInPregnancy
                    it.additionalData["twins"] = pregnancyRepository.twins

                    // "days" is added only when a gestational age is known; otherwise the key
                    // stays absent.
                    pregnancyRepository.gestationalAge?.let { age ->
                        it.additionalData["days"] = age.days
                    }
                }
                PostcardType.TYPE_BIG_AS -> {
                    // Unlike TYPE_PROGRESS, weeks is one-based here: 12 completed weeks is stored
                    // as 13.
                    it.additionalData["weeks"] = pregnancyRepository.weeksInPregnancy + 1
                }
                PostcardType.TYPE_COUNTDOWN -> {
                    it.additionalData["month"] = pregnancyRepository.monthsInPregnancy
                    it.additionalData["deliveryDaysRemaining"] =
                        pregnancyRepository.daysRemainingToBirth
                    it.additionalData["twins"] = pregnancyRepository.twins
                }
            }

            // The map is filled in place, so calling this again overwrites the same keys and
            // reports the same map.
            postcardChanged(it.postcardType, it.additionalData)
        }
    }
}
