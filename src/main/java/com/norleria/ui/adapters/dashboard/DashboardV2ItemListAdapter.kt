/*
 * Turns the dashboard's domain elements into the list items that draw them, for a list adapter
 * built on ItemListAdapter. The adapter keeps a NativeLogicProvider and a DashboardActions object
 * from its constructor. createItems walks the input once, picks an item type for each element by
 * its runtime class and appends the result to the output list. The items get their click and
 * dismiss handlers from DashboardActions, either as method references or as small lambdas. The
 * five native-tracked cards (birth class, fitness, contest, second-hand products, pharmacy map)
 * are the only ones that also get the NativeLogicProvider.
 */
package com.norleria.ui.adapters.dashboard

import android.view.ViewGroup

import androidx.compose.material.ExperimentalMaterialApi

import com.norleria.business.actions.dashboard.DashboardActions
import com.norleria.carosello.native_tracking.ui.NativeLogicProvider
import com.norleria.models.domain.dashboardV2.AdvertiseV2
import com.norleria.models.domain.dashboardV2.AnnouncementsV2
import com.norleria.models.domain.dashboardV2.Baby
import com.norleria.models.domain.dashboardV2.BabyTextsElement
import com.norleria.models.domain.dashboardV2.BabyThanksArticle
import com.norleria.models.domain.dashboardV2.BabyVideoCategories
import com.norleria.models.domain.dashboardV2.BirthClassV2
import com.norleria.models.domain.dashboardV2.BirthVideo
import com.norleria.models.domain.dashboardV2.CalendarElement
import com.norleria.models.domain.dashboardV2.CommunityV2
import com.norleria.models.domain.dashboardV2.Contest
import com.norleria.models.domain.dashboardV2.DashboardV2Element
import com.norleria.models.domain.dashboardV2.FertilityArticleElement
import com.norleria.models.domain.dashboardV2.FertilitySummary
import com.norleria.models.domain.dashboardV2.FitnessV2
import com.norleria.models.domain.dashboardV2.FooterV2
import com.norleria.models.domain.dashboardV2.InfoV2
import com.norleria.models.domain.dashboardV2.ModeSwitcher
import com.norleria.models.domain.dashboardV2.Pharmap
import com.norleria.models.domain.dashboardV2.PostAbortSummary
import com.norleria.models.domain.dashboardV2.PostPartumInfo
import com.norleria.models.domain.dashboardV2.PostPartumSummary
import com.norleria.models.domain.dashboardV2.PregnancyHistory
import com.norleria.models.domain.dashboardV2.PregnancySummaryV2
import com.norleria.models.domain.dashboardV2.PregnancyToBaby
import com.norleria.models.domain.dashboardV2.QuestionV2
import com.norleria.models.domain.dashboardV2.ReviewsV2
import com.norleria.models.domain.dashboardV2.SecondHandProduct
import com.norleria.models.domain.dashboardV2.ShortcutsV2
import com.norleria.models.domain.dashboardV2.WeeklyArticlesElement
import com.norleria.ui.items.FooterItem
import com.norleria.ui.items.Item
import com.norleria.ui.items.dashboardV2.AdItem
import com.norleria.ui.items.dashboardV2.AnnouncementsItem
import com.norleria.ui.items.dashboardV2.BabyItem
import com.norleria.ui.items.dashboardV2.BabyTextsItem
import com.norleria.ui.items.dashboardV2.BabyThanksArticleItem
import com.norleria.ui.items.dashboardV2.BabyVideoCategoriesItem
import com.norleria.ui.items.dashboardV2.BirthClassItem
import com.norleria.ui.items.dashboardV2.BirthVideoItem
import com.norleria.ui.items.dashboardV2.CommunityItem
import com.norleria.ui.items.dashboardV2.ContestItem
import com.norleria.ui.items.dashboardV2.FertilityArticleItem
import com.norleria.ui.items.dashboardV2.FertilityItem
import com.norleria.ui.items.dashboardV2.FitnessItem
import com.norleria.ui.items.dashboardV2.InfoItemV2
import com.norleria.ui.items.dashboardV2.ModeSwitcherItem
import com.norleria.ui.items.dashboardV2.PharmapItem
import com.norleria.ui.items.dashboardV2.PostAbortItem
import com.norleria.ui.items.dashboardV2.PostPartumItem
import com.norleria.ui.items.dashboardV2.PregnancyHistoryItem
import com.norleria.ui.items.dashboardV2.PregnancyItem
import com.norleria.ui.items.dashboardV2.PregnancyToBabyItem
import com.norleria.ui.items.dashboardV2.QnaItem
import com.norleria.ui.items.dashboardV2.ReviewsItem
import com.norleria.ui.items.dashboardV2.SecondHandProductsItem
import com.norleria.ui.items.dashboardV2.ShortcutsItem
import com.norleria.ui.items.dashboardV2.WeeklyArticlesItem
import com.norleria.ui.items.dashboardV2.post_partum_infos.PostPartumInfoItem
import com.norleria.ui.items.tools.CalendarItem
import com.norleria.ui.utils.fastlist.ItemListAdapter

/**
 * The root view group goes straight to ItemListAdapter. The provider and actions are kept and
 * shared by every item this adapter builds, so all cards report user actions to the same
 * DashboardActions instance.
 */
class DashboardV2ItemListAdapter(
    root: ViewGroup,
    private val nativeLogicProvider: NativeLogicProvider,
    private val actions: DashboardActions
) : ItemListAdapter<DashboardV2Element>(root) {

    /**
     * Appends one item for each element whose class is listed, in input order, and leaves out any
     * other element without error. As a result the output never grows by more than the input's
     * size. An empty input adds nothing, and the method never clears the output, so anything
     * already in it stays ahead of the new items. For example, the input [PregnancySummaryV2, an
     * unlisted element, FooterV2] appends [PregnancyItem, FooterItem]. Each `is` branch
     * smart-casts the element, so the item is built from its concrete model type. The cast below
     * cannot be checked at runtime because of type erasure, which is why the unchecked-cast
     * warning is suppressed.
     */
    @Suppress("UNCHECKED_CAST")
    @ExperimentalMaterialApi
    override fun createItems(input: List<DashboardV2Element>, output: MutableList<Item<DashboardV2Element>>) {
        // The `when` gives null only in its else branch. In that case `return@forEach` ends this
        // lambda call and moves on to the next element, so nothing is added and no null reaches
        // the output. Every other branch builds an item typed to its own model, and that item is
        // then cast to Item<DashboardV2Element> so it fits the shared output list. Some branches
        // pass handlers that need extra values. The Baby branch captures element.baby when the
        // item is built, so its click always passes that one baby. The PregnancyToBaby branch also
        // reads actions.isTwinsPregnancy at that moment. FooterV2 does not pass its model at all:
        // it hands over only its title and items fields.
        input.forEach { element ->
            output.add(
                (when (element) {
                    is PostPartumSummary -> PostPartumItem(element, actions::postpartumSummary)
                    is FertilitySummary -> FertilityItem(element, actions)
                    is PregnancySummaryV2 -> PregnancyItem(element, actions)
                    is PostAbortSummary -> PostAbortItem(element, actions)
                    is ShortcutsV2 -> ShortcutsItem(element)
                    is AdvertiseV2 -> AdItem(element, actions)
                    is QuestionV2 -> QnaItem(element, actions)
                    is FooterV2 -> FooterItem(title = element.title, items = element.items)
                    is WeeklyArticlesElement -> WeeklyArticlesItem(element, actions)
                    is CommunityV2 -> CommunityItem(element, actions)
                    is ReviewsV2 -> ReviewsItem(element, actions)
                    is InfoV2 -> InfoItemV2(element, actions::info, actions::infoCategory)
                    is PostPartumInfo -> PostPartumInfoItem(element, actions::infoText)
                    is FertilityArticleElement -> FertilityArticleItem(element, actions)
                    is CalendarElement -> CalendarItem { actions.calendar() }
                    is AnnouncementsV2 -> AnnouncementsItem(element, actions::announcement)
                    is BirthClassV2 -> BirthClassItem(
                        nativeLogicProvider = nativeLogicProvider,
                        birthClassV2 = element,
                        action = actions::birthClass
                    )
                    is FitnessV2 -> FitnessItem(
                        nativeLogicProvider = nativeLogicProvider,
                        fitnessV2 = element,
                        action = actions::fitness
                    )
                    is Contest -> ContestItem(
                        nativeLogicProvider = nativeLogicProvider,
                        contest = element,
                        action = actions::contest
                    )
                    is SecondHandProduct -> SecondHandProductsItem(
                        nativeLogicProvider = nativeLogicProvider,
                        secondHandProduct = element,
                        action = actions::secondHandProducts
                    )
                    is Pharmap -> PharmapItem(
                        nativeLogicProvider = nativeLogicProvider,
                        pharmap = element,
                        action = actions::pharmap
                    )
                    is BabyThanksArticle -> BabyThanksArticleItem(element) { title, content, image ->
                        actions.babyThanksArticle(title, content, image)
                    }
                    is PregnancyToBaby -> PregnancyToBabyItem(element, actions::pregnancyToBaby, actions.isTwinsPregnancy)
                    is ModeSwitcher -> ModeSwitcherItem(
                        element = element,
                        action = actions::modeSwitcher,
                        onClose = actions::onModeSwitcherDismissed
                    )
                    is BabyVideoCategories -> BabyVideoCategoriesItem(element, actions::babyVideoCategories)
                    is BirthVideo -> BirthVideoItem(element, actions::specialBirthVideo)
                    is Baby -> BabyItem(element) { actions.baby(element.baby) }
                    is BabyTextsElement -> BabyTextsItem(element, actions)
                    is PregnancyHistory -> PregnancyHistoryItem(element, actions::pregnancyHistory)
                    else -> null
                } ?: return@forEach) as Item<DashboardV2Element>
            )
        }
    }
}
