/*
 * Declares everything the dashboard can ask its handler to do. It adds article, video, community,
 * child, calendar and navigation actions to the footer actions it inherits. Most methods carry the
 * domain object that was tapped, such as a BabyText, a Child, a PregnancyWeekText or a community
 * detail, so the handler gets its data from the argument. The handler must also expose the
 * isTwinsPregnancy flag and hold the scrollToTop callback. Deep links arrive as a nullable Intent.
 */
package com.norleria.business.actions.dashboard

import android.content.Intent
import com.norleria.imamma.baby_texts.models.business.BabyText
import com.norleria.imamma.info_texts.models.business.BusinessInfoText
import com.norleria.imamma.tools.models.business.Child
import com.norleria.imamma.videos.models.business.BusinessVideo
import com.norleria.imamma.videos.models.business.BusinessVideoCategory
import com.norleria.models.domain.dashboardV2.CommunityDetailChat
import com.norleria.models.domain.dashboardV2.CommunityDetailQNA
import com.norleria.models.domain.dashboardV2.QuestionV2
import com.norleria.models.domain.dashboardV2.ReviewsDetail
import com.norleria.models.domain.status.FertilityText
import com.norleria.models.domain.status.InfoTextCategory
import com.norleria.models.domain.status.PregnancyWeekText
import kotlin.Unit
import org.threeten.bp.LocalDate

/**
 * Inherits FooterActions, whose methods all have empty default bodies, so implementers override
 * only the footer entries they handle.
 */
interface DashboardActions: FooterActions {
    fun showCurrent3D()

    /**
     * The article methods differ by content type: week texts, baby texts and fertility texts use
     * their own models, while the suggestion and activity articles take only a week number.
     */
    fun childArticle(pregnancyWeekText: PregnancyWeekText)
    fun parentsBabyText(text: BabyText)
    fun babyBabyText(text: BabyText)
    fun suggestionArticle(week: Int)
    fun activitySuggestionText(text: BabyText)
    fun activityBabyText(text: BabyText)
    fun activityArticle(week: Int)
    /**
     * Takes plain title, content and image strings instead of a model object.
     */
    fun babyThanksArticle(title: String, content: String, image: String)
    fun pregnancyArticle(pregnancyWeekText: PregnancyWeekText)
    fun fertilityArticle(fertilityText: FertilityText)

    fun currentBabyPeriodVideo()
    fun secondHandProducts()

    fun babyVideoCategories(category: BusinessVideoCategory)
    fun announcement(link: String)

    fun question(question: QuestionV2)
    fun reviews(reviewsDetail: ReviewsDetail)
    fun chat(chat: CommunityDetailChat)
    fun qna(qna: CommunityDetailQNA)

    fun editChild(child: Child)
    /**
     * An info text is opened with its category id, which is passed separately from the
     * BusinessInfoText.
     */
    fun infoText(categoryId: Long, infoText: BusinessInfoText)
    fun infoCategory(infoTextCategory: InfoTextCategory)
    fun fitness()
    fun postpartumSummary()
    fun registerMenstruation(date: LocalDate)
    fun addDetail()
    fun pregnant()
    fun contest()
    fun birthVideo()
    fun specialBirthVideo(video: BusinessVideo)
    fun profile()

    /**
     * A read-only property that implementers must supply, so the dashboard can read the twins
     * state without any call.
     */
    val isTwinsPregnancy: Boolean

    fun addPeriod()
    fun pharmap()
    fun community()
    fun myDates()
    fun pregnancyToBaby()
    fun baby(dashboardChild: Child)

    /**
     * A mutable function property with no default, so every implementer must hold a value and any
     * code may replace it.
     */
    var scrollToTop: () -> Unit

    fun modeSwitcher()
    fun onModeSwitcherDismissed()
    /**
     * Accepts a null Intent, so implementations must handle the case where no intent is present.
     */
    fun handleDeepLinks(intent: Intent?)
    fun openBrowser(url: String)
    fun ad(url: String)
}
