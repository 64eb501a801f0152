/*
 * Lists the dashboard element kinds with their wire strings, and turns a string or an ordinal back
 * into a kind. Element classes pass one of these constants to DashboardV2Element, and both lookups
 * fall back to Unknown when nothing matches.
 */
package com.norleria.models.domain.dashboardV2

import java.util.Locale

/**
 * A constant's type string is what fromType compares against, and it can differ from the constant
 * name: Text uses "texts" and Advertise uses "adv".
 */
enum class DashboardV2ElementType(val type: String) {
    QnA("qna"),
    Announcements("announcements"),
    Reviews("reviews"),
    Community("community"),
    Footer("footer"),
    Text("texts"),
    Advertise("adv"),
    BlogArticle("blog_article"),
    Title("title"),
    Shortcuts("shortcuts"),
    PregnancySummary("pregnancy_summary"),
    WeeklyArticlesElement("weekly_articles"),
    FertilityArticle("fertility_article"),
    PostPartumSummary("post_partum_summary"),
    FertilitySummary("fertility_summary"),
    Info("info"),
    PostPartumInfo("post_partum_info"),
    Calendar("calendar"),
    BirthClass("pregnancy_prebirth_course"),
    Fitness("fitness"),
    PostAbortSummary("post_abort_summary"),
    Contest("contest"),
    SecondHand("second_hand"),
    Pharmap("pharmap"),
    PregnancyToBaby("pregnancy_to_baby"),
    ModeSwitcher("mode_switcher"),
    BabyVideoCategories("baby_video_categories"),
    BirthVideo("birth_video"),
    Baby("baby"),
    BabyTextsElement("baby_texts"),
    BabyThanksArticle("baby_thanks_article"),
    PregnancyHistory("pregnancy_history"),
    Unknown("unknown");

    companion object {
        fun fromType(type: String): DashboardV2ElementType {
            // The input is lowercased with the root locale before matching, so "QNA" becomes
            // "qna" and yields QnA; any string not listed below, such as "" or "foo", yields
            // Unknown instead of throwing.
            return when(type.lowercase(Locale.ROOT)) {
                QnA.type -> QnA
                Announcements.type -> Announcements
                Reviews.type -> Reviews
                Community.type -> Community
                Footer.type -> Footer
                Text.type -> Text
                Advertise.type -> Advertise
                BlogArticle.type -> BlogArticle
                Title.type -> Title
                Shortcuts.type -> Shortcuts
                PregnancySummary.type -> PregnancySummary
                WeeklyArticlesElement.type -> WeeklyArticlesElement
                Info.type -> Info
                PostPartumInfo.type -> PostPartumInfo
                FertilityArticle.type -> FertilityArticle
                PostPartumSummary.type -> PostPartumSummary
                FertilitySummary.type -> FertilitySummary
                Calendar.type -> Calendar
                BirthClass.type -> BirthClass
                Fitness.type -> Fitness
                PostAbortSummary.type -> PostAbortSummary
                Contest.type -> Contest
                SecondHand.type -> SecondHand
                Pharmap.type -> Pharmap
                PregnancyToBaby.type -> PregnancyToBaby
                ModeSwitcher.type -> ModeSwitcher
                BabyVideoCategories.type -> BabyVideoCategories
                BirthVideo.type -> BirthVideo
                Baby.type -> Baby
                BabyTextsElement.type -> BabyTextsElement
                BabyThanksArticle.type -> BabyThanksArticle
                PregnancyHistory.type -> PregnancyHistory
                else -> Unknown
            }
        }

        /**
         * Scans values() for a matching ordinal, so the result follows declaration order: 0 gives
         * QnA, and -1 or 99 gives Unknown. Reordering or inserting constants changes which kind an
         * ordinal maps to.
         */
        fun fromOrdinal(ordinal: Int): DashboardV2ElementType {
            return values().firstOrNull { it.ordinal == ordinal } ?: Unknown
        }
    }
}
