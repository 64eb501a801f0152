/*
 * Drives the fetus-weeks list screen. Each time the screen resumes, it pushes week labels, the
 * current week's image and the twins flag to callbacks the screen sets. It also turns week picks
 * into navigation and opens ad links.
 */
package com.norleria.business.logic.pregnancy

import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import com.norleria.business.actions.pregnancy.FetusWeeksActions
import com.norleria.business.logic.AbsViewModel
import com.norleria.business.screens.pregnancy.FetusWeekScreen
import com.norleria.business.screens.pregnancy.FetusWeeksScreen
import com.norleria.data.MAXIMUM_FETUS_3D_WEEK
import com.norleria.data.MINIMUM_FETUS_3D_WEEK
import com.norleria.data.PregnancyRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class FetusWeeksViewModel : AbsViewModel<FetusWeeksScreen>(), FetusWeeksActions, KoinComponent {

    private val pregnancyRepository: PregnancyRepository by inject()
    private val resources: Resources by inject()

    val spaceName = "fetus_3d_list"

    /**
     * These do nothing until the screen assigns them, so anything pushed in resumed before
     * assignment is lost.
     */
    var weeksChanged: (List<Pair<Int, String>>) -> Unit = {}
    var imageChanged: (Int) -> Unit = {}
    var isTwinsPregnancy: (Boolean) -> Unit = {}

    /**
     * The label is weeksInPregnancy plus one, clamped to 1..40, so 2 gives week 3 and 45 gives
     * week 40.
     */
    val week: String
        get() = resources.getString(
            com.norleria.business.R.string.im_pregnancy_week,
            (pregnancyRepository.weeksInPregnancy + 1).coerceIn(1, 40)
        )

    override fun resumed() {
        super.resumed()
        // This labels weeks 5 through 40: index 0 becomes week 5 and index 35 becomes week 40.
        weeksChanged(List(36) { it + 5 to resources.getString(com.norleria.business.R.string.im_pregnancy_week, it + 5) })
        // Unlike the label, this is clamped to 5..40, so weeksInPregnancy 2 gives 5. The week
        // number itself indexes the image array, and 0 comes back if no resource is there.
        val week = (pregnancyRepository.weeksInPregnancy + 1).coerceIn(MINIMUM_FETUS_3D_WEEK, MAXIMUM_FETUS_3D_WEEK)
        val imagesArray = resources.obtainTypedArray(com.norleria.business.R.array.dw_bg_child_articles)
        imageChanged(imagesArray.getResourceId(week, 0))
        isTwinsPregnancy(pregnancyRepository.twins)
        // The typed array must be recycled after reading and is not touched again afterwards.
        imagesArray.recycle()
    }

    override fun fetusWeek(week: Int) {
        navigate(FetusWeekScreen(week.coerceIn(MINIMUM_FETUS_3D_WEEK, MAXIMUM_FETUS_3D_WEEK)))
    }

    override fun currentWeek() {
        // fetusWeek clamps again to 5..40, so an early result such as 2 opens week 5.
        fetusWeek((pregnancyRepository.weeksInPregnancy + 1).coerceIn(1, 40))
    }

    override fun ad(url: String) {
        // An empty URL does nothing.
        if (url.isNotEmpty()) {
            launchIntent(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }
    }
}
