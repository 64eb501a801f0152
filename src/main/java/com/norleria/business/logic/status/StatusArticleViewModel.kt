/*
 * Shows one article screen, filled from either a pregnancy-week text or a fertility text,
 * depending on the screen arguments' textObjectType. On every resume, argumentsChanged looks the
 * text up by id in TextsRepository. It then pushes the title, category, split content, space name,
 * week navigation and image through the public callback lambdas, which the view must assign
 * beforehand. nextWeek and previousWeek rewrite the arguments' textObjectId and rerun that same
 * lookup, so first load and week navigation share one path.
 */
package com.norleria.business.logic.status

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import com.norleria.business.R
import com.norleria.business.actions.status.StatusArticleActions
import com.norleria.business.logic.AbsViewModel
import com.norleria.business.screens.status.StatusArticleScreen
import com.norleria.data.PregnancyRepository
import com.norleria.data.TextsRepository
import com.norleria.models.domain.status.FertilityText
import com.norleria.models.domain.status.PregnancyWeekText
import com.norleria.models.enums.PeriodPhase
import com.norleria.models.enums.PregnancyWeekTextPregnancyType
import com.norleria.models.enums.PregnancyWeekTextType
import com.norleria.models.enums.UserStatus
import org.koin.core.component.get
import org.koin.core.component.inject

class StatusArticleViewModel: AbsViewModel<StatusArticleScreen>(), StatusArticleActions {

    private val resources: Resources by inject()
    private val textsRepository: TextsRepository by inject()
    private val pregnancyRepository: PregnancyRepository by inject()

    /**
     * Set by argumentsChanged; nextWeek and previousWeek step from whatever pregnancyText
     * currently holds.
     */
    var pregnancyText: PregnancyWeekText? = null
    var fertilityText: FertilityText? = null

    // INPUT

    private var argumentsChanged: (StatusArticleScreen?) -> Unit = { scr: StatusArticleScreen? ->
        scr?.let { script ->
            val textObjectId = script.textObjectId
            // Any other type string leaves every callback untouched.
            when(script.textObjectType) {
                "pregnancy" -> {
                    userStatusChanged(UserStatus.Pregnancy)

                    // singleOrNull gives null both when no id matches and when several do; then
                    // only the user status is pushed.
                    pregnancyText = textsRepository.pregnancyWeekTexts.singleOrNull { it.id == textObjectId }
                    pregnancyText?.let { text ->
                        titleChanged(text.title)
                        categoryChanged(
                            when (text.type) {
                                PregnancyWeekTextType.Mother -> resources.getString(R.string.im_pregnancy_mother)
                                PregnancyWeekTextType.Child -> resources.getString(R.string.im_pregnancy_child)
                                else -> ""
                            }
                        )
                        // The HTML content is split at its first closing paragraph tag, so the
                        // opening paragraph and the rest go to separate callbacks.
                        splitHtml(text.content).let {
                            contentFirstPartChanged(it.first)
                            contentSecondPartChanged(it.second)
                        }
                        // For example, a Mother text for week "05" gives "mamma_settimana_05".
                        spaceNameChanged(
                            when (text.type) {
                                PregnancyWeekTextType.Mother -> "mamma"
                                PregnancyWeekTextType.Child -> "bambino"
                                else -> ""
                            } + "_settimana_" + text.week
                        )

                        val week = text.week.toInt()
                        // Neighbour weeks are clamped to 1 and to 40 for single or 38 for other
                        // pregnancy types; at week 1 previousWeek stays 1, so the flag passed
                        // below is false.
                        val previousWeek = (text.week.toInt() - 1).coerceAtLeast(1)
                        val nextWeek =
                            (text.week.toInt() + 1).coerceAtMost(if (pregnancyText?.pregnancyType == PregnancyWeekTextPregnancyType.Single) 40 else 38)
                        currentWeekChanged(week)
                        weekChanged(week.toString())
                        previousWeekChanged(resources.getString(R.string.im_pregnancy_week, previousWeek), previousWeek != week)
                        // The boolean is true only when clamping left a different week, e.g.
                        // single week 40 gives next 40 and false.
                        nextWeekChanged(resources.getString(R.string.im_pregnancy_week, nextWeek), nextWeek != week)

                        val context: Context = get()
                        // A missing image resource is reported as 0.
                        imageResChanged(text.getImageResource(resources) ?: 0)
                    }
                }
                "fertility" -> {
                    userStatusChanged(UserStatus.Fertility)
                    fertilityText = textsRepository.fertilityTexts.singleOrNull { it.id == textObjectId }
                    fertilityText?.let { text ->
                        titleChanged(text.title)
                        categoryChanged(
                            when(text.phase) {
                                PeriodPhase.Unknown -> ""
                                PeriodPhase.Follicular -> resources.getString(R.string.im_fertility_follicular_phase)
                                PeriodPhase.Ovulatory -> resources.getString(R.string.im_calendar_day_ovulatory_phase)
                                PeriodPhase.Luteal ->  resources.getString(R.string.im_fertility_luteal_phase)
                                PeriodPhase.Menstrual -> resources.getString(R.string.im_fertility_menstrual_phase)
                                PeriodPhase.Abort -> resources.getString(R.string.im_fertility_post_abort_phase)
                            }
                        )
                        splitPlainText(text.content).let {
                            contentFirstPartChanged(it.first)
                            contentSecondPartChanged(it.second)
                        }
                        spaceNameChanged("fertility_article")
                    }
                    // The screen's image URL is pushed even when no fertility text was found.
                    imageUrlChanged(script.imageUrl)
                }
                else -> {}
            }


        }
    }


    /**
     * Output callbacks default to no-ops until the view replaces them; each load may call any
     * subset of them.
     */
    var titleChanged = { _: String -> Unit }
    var categoryChanged = { _: String -> Unit }
    var currentWeekChanged = { _: Int -> Unit }
    var contentFirstPartChanged = { _: String -> Unit }
    var contentSecondPartChanged = { _: String -> Unit }
    var spaceNameChanged = { _: String -> Unit }
    var weekChanged = { _: String -> Unit }
    var previousWeekChanged = { _: String, _: Boolean -> Unit }
    var nextWeekChanged = { _: String, _: Boolean -> Unit }
    var imageResChanged = { _: Int -> Unit }
    var imageUrlChanged = { _: String -> Unit}
    var userStatusChanged = { _: UserStatus -> Unit }



    override fun resumed() {
        super.resumed()

        requestData()
    }

    override fun close() {
        back()
    }

    override fun advertise(url: String) {
        // An empty URL opens nothing.
        if (url.isNotEmpty()) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            launchIntent(intent)
        }
    }

    override fun nextWeek() {
        pregnancyText?.let { text ->
            val type = if (pregnancyRepository.twins) PregnancyWeekTextPregnancyType.Twin else PregnancyWeekTextPregnancyType.Single
            val targetWeekText = textsRepository.pregnancyWeekTexts.singleOrNull { tempText ->
                val targetWeek = String.format("%02d", text.week.toInt() + 1)
                tempText.type == text.type && tempText.pregnancyType == type && tempText.week == targetWeek
            } ?: return

            // If arguments is null, no id is written and argumentsChanged receives null, which
            // does nothing.
            arguments?.textObjectId = targetWeekText.id
            argumentsChanged(arguments)
        }
    }

    override fun previousWeek() {
        pregnancyText?.let { text ->
            val type = if (pregnancyRepository.twins) PregnancyWeekTextPregnancyType.Twin else PregnancyWeekTextPregnancyType.Single
            val targetWeekText = textsRepository.pregnancyWeekTexts.singleOrNull { tempText ->
                val targetWeek = String.format("%02d", text.week.toInt() - 1)
                tempText.type == text.type && tempText.pregnancyType == type && tempText.week == targetWeek
            } ?: return

            arguments?.textObjectId = targetWeekText.id
            argumentsChanged(arguments)
        }
    }


    override fun onCleared() {
        super.onCleared()
        // After clearing, any later navigation call runs an empty lambda instead of pushing to the
        // view.
        argumentsChanged = {}
    }

    // PRIVATE

    private fun requestData() {
        argumentsChanged(arguments)
    }

    private fun splitHtml(html: String): Pair<String, String> {
        // limit = 2 yields at most two parts; the first is closed with body and html tags and the
        // second is reopened with a head and body wrapper, so each part renders as its own
        // document.
        val split = html.split("</p>", limit = 2)
        return Pair(
            split[0]+"</p></body></html>",
            "<html><head><style type='text/css'></style></head><body>"+split.getOrElse(1) { "" }
        )
    }
    /**
     * Counts characters and stops at the first '.' at or after the 300th character; current then
     * includes that period. For example, a period at index 349 gives a first part of 350
     * characters, ending with the period. If no such period exists, the whole text is the first part
     * and the second is empty.
     * Line breaks written as \r\n become <br> in both parts.
     */
    private fun splitPlainText(text: String): Pair<String, String> {
        val limit = 300
        var current = 0
        var delimiter: Char? = null
        for (item in text) {
            current++
            if (current >= limit && item == '.') {
                delimiter = item
                break
            }
        }

        val first = delimiter?.let {
            text.substring(0, current).replace("\r\n", "<br>")
        } ?: text.replace("\r\n", "<br>")

        val second = delimiter?.let {
           text.substring(current, text.length).replace("\r\n", "<br>")
        } ?: ""
        return Pair(first, second)
    }
}
