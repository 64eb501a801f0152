/*
 * Drives a screen showing one pregnancy week. On the first resume that has screen arguments, it
 * clamps the argument week to 5..40 and sends the view the week number, a space name, the matching
 * 3D object and a background image through four callback properties. It also hooks the
 * repository's change callback, so the same week is shown again whenever the 3D object list
 * changes. The two actions either open the 3D loading screen for the last week shown or fire a
 * view intent for an ad link.
 */
package com.norleria.business.logic.pregnancy

import android.content.Intent
import android.net.Uri
import com.norleria.business.R
import com.norleria.business.actions.pregnancy.FetusWeekActions
import com.norleria.business.logic.AbsViewModel
import com.norleria.business.screens.pregnancy.FetusLoadScreen
import com.norleria.business.screens.pregnancy.FetusWeekScreen
import com.norleria.data.MAXIMUM_FETUS_3D_WEEK
import com.norleria.data.MINIMUM_FETUS_3D_WEEK
import com.norleria.data.Objects3dRepository
import com.norleria.models.domain.objects3d.Object3D
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class FetusWeekViewModel : AbsViewModel<FetusWeekScreen>(), FetusWeekActions, KoinComponent {

    private val objects3dRepository: Objects3dRepository by inject()

    /**
     * Makes argument handling and listener registration run once, though resumed runs on every
     * resume; it stays false while arguments are null, so a later resume tries again.
     */
    private var initialized = false

    /**
     * Callbacks default to no-ops, so updates sent before the view assigns them are simply
     * dropped.
     */
    var weekInfoChanged: (object3d: Object3D) -> Unit = { }

    var spaceNameChanged: (name: String) -> Unit = { }

    var weekChanged: (week: Int) -> Unit = { }

    var imageChanged: (imageRes: Int) -> Unit = { }

    /**
     * Last week sent to the view, read by open3d; it stays 1 until fetusWeek first runs.
     */
    private var week = 1

    override fun resumed() {
        super.resumed()
        if (!initialized) {
            // Clamping example: week 3 shows as 5 and 42 as 40. Assigning objects3DChanged
            // overwrites any handler already set on the repository.
            arguments?.let { screen ->
                fetusWeek(screen.week.coerceIn(MINIMUM_FETUS_3D_WEEK, MAXIMUM_FETUS_3D_WEEK))
                // Re-apply the week whenever the 3D objects list changes
                objects3dRepository.objects3DChanged = {
                    fetusWeek(screen.week.coerceIn(MINIMUM_FETUS_3D_WEEK, MAXIMUM_FETUS_3D_WEEK))
                }
                initialized = true
            }
        }
    }

    /**
     * For week 12 this emits 12, then "fetus_detail_week_12", then the object named "Week_12". If
     * no such object exists, weekInfoChanged is skipped and the view keeps its earlier info.
     */
    override fun fetusWeek(week: Int) {
        this.week = week
        weekChanged(week)
        spaceNameChanged("fetus_detail_week_$week")
        objects3dRepository
            .objects3D
            .firstOrNull { it.name.contentEquals("Week_$week") }
            ?.let { object3d -> weekInfoChanged(object3d) }
        imageChanged(toChildImageResource(week))
    }

    override fun open3d() {
        navigate(FetusLoadScreen(week))
    }

    override fun ad(clickUrl: String) {
        // An empty URL does nothing; any other string is passed to Uri.parse as it is.
        if (clickUrl.isNotEmpty()) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(clickUrl))
            launchIntent(intent)
        }
    }

    private fun toChildImageResource(week: Int): Int {
        // Weeks 1..40 each map to their own drawable, and any other value gets the week-1 image.
        return when (week) {
            1 -> R.drawable.dw_bg_child_article_1
            2 -> R.drawable.dw_bg_child_article_2
            3 -> R.drawable.dw_bg_child_article_3
            4 -> R.drawable.dw_bg_child_article_4
            5 -> R.drawable.dw_bg_child_article_5
            6 -> R.drawable.dw_bg_child_article_6
            7 -> R.drawable.dw_bg_child_article_7
            8 -> R.drawable.dw_bg_child_article_8
            9 -> R.drawable.dw_bg_child_article_9
            10 -> R.drawable.dw_bg_child_article_10
            11 -> R.drawable.dw_bg_child_article_11
            12 -> R.drawable.dw_bg_child_article_12
            13 -> R.drawable.dw_bg_child_article_13
            14 -> R.drawable.dw_bg_child_article_14
            15 -> R.drawable.dw_bg_child_article_15
            16 -> R.drawable.dw_bg_child_article_16
            17 -> R.drawable.dw_bg_child_article_17
            18 -> R.drawable.dw_bg_child_article_18
            19 -> R.drawable.dw_bg_child_article_19
            20 -> R.drawable.dw_bg_child_article_20
            21 -> R.drawable.dw_bg_child_article_21
            22 -> R.drawable.dw_bg_child_article_22
            23 -> R.drawable.dw_bg_child_article_23
            24 -> R.drawable.dw_bg_child_article_24
            25 -> R.drawable.dw_bg_child_article_25
            26 -> R.drawable.dw_bg_child_article_26
            27 -> R.drawable.dw_bg_child_article_27
            28 -> R.drawable.dw_bg_child_article_28
            29 -> R.drawable.dw_bg_child_article_29
            30 -> R.drawable.dw_bg_child_article_30
            31 -> R.drawable.dw_bg_child_article_31
            32 -> R.drawable.dw_bg_child_article_32
            33 -> R.drawable.dw_bg_child_article_33
            34 -> R.drawable.dw_bg_child_article_34
            35 -> R.drawable.dw_bg_child_article_35
            36 -> R.drawable.dw_bg_child_article_36
            37 -> R.drawable.dw_bg_child_article_37
            38 -> R.drawable.dw_bg_child_article_38
            39 -> R.drawable.dw_bg_child_article_39
            40 -> R.drawable.dw_bg_child_article_40
            else -> R.drawable.dw_bg_child_article_1
        }
    }
}
