/*
 * Turns registration sources to and from strings and to and from AppSource. fromType parses a
 * string that may be mixed case and returns null when nothing matches. fromAppSource and
 * toAppSource are one-to-one mappings in opposite directions, so a value that goes through one and
 * then the other comes back unchanged. Both are exhaustive whens with no else branch. A new
 * constant therefore will not compile until both mappings cover it.
 */
package com.norleria.models.enums

import com.norleria.imamma.registration.models.AppSource
import com.norleria.models.interfaces.DeepLinkingSource
import java.util.Locale

/**
 * type is the string that fromType compares against. It is lowercase except for the three baby
 * entries.
 */
enum class RegistrationSource(val type: String) : DeepLinkingSource {
    Wizard(type = "wizard"),
    Community(type = "community"),
    Profile(type = "profile"),
    BlockedFunction(type = "blocked_function"),
    Contest(type = "contest"),
    Pharmap(type = "pharmacy"),
    Fitness(type = "fitness"),
    BirthClass(type = "birthingclass"),
    DeepLink(type = "app_deeplink"),
    ChatList(type = "chat_list"),
    QuestionDetail(type = "question_detail"),
    MyActivities(type = "my_activities"),
    Popup(type = "banner_popup"),
    WeekArticlesBanner(type = "banner_weekarticles"),
    DashboardBanner(type = "banner_dashboard"),
    /**
     * These three type strings contain capitals. fromType lowercases its input before comparing,
     * so it could never equal them, and it matches their literal lowercase spellings instead.
     */
    BabyDiaper(type = "babyDiapers"),
    BabySleep(type = "babySleep"),
    BabyGrowth(type = "babyGrowth"),

    Login(type = "login")
    ;


    companion object {

        /**
         * The input is lowercased with the root locale and compared with each type. Unmatched
         * strings, including empty ones, return null rather than a fallback, so callers must
         * handle the missing case.
         */
        fun fromType(type: String): RegistrationSource? {
            // For example, "Blocked_Function" becomes "blocked_function" and yields
            // BlockedFunction, and "BabyDiapers" becomes "babydiapers" and yields BabyDiaper.
            return when (type.lowercase(Locale.ROOT)) {
                Wizard.type -> Wizard
                Community.type -> Community
                Profile.type -> Profile
                BlockedFunction.type -> BlockedFunction
                Contest.type -> Contest
                Pharmap.type -> Pharmap
                Fitness.type -> Fitness
                BirthClass.type -> BirthClass
                DeepLink.type -> DeepLink
                ChatList.type -> ChatList
                QuestionDetail.type -> QuestionDetail
                MyActivities.type -> MyActivities
                Popup.type -> Popup
                WeekArticlesBanner.type -> WeekArticlesBanner
                DashboardBanner.type -> DashboardBanner
                "babydiapers" -> BabyDiaper
                "babysleep" -> BabySleep
                "babygrowth" -> BabyGrowth
                Login.type -> Login
                else -> null
            }
        }

        /**
         * Each AppSource case maps to the RegistrationSource of the same name. Because there is no
         * else branch, every AppSource case must be listed here.
         */
        fun fromAppSource(appSource: AppSource): RegistrationSource {
            return when (appSource) {
                AppSource.Wizard -> Wizard
                AppSource.Community -> Community
                AppSource.Profile -> Profile
                AppSource.BlockedFunction -> BlockedFunction
                AppSource.Contest -> Contest
                AppSource.Pharmap -> Pharmap
                AppSource.Fitness -> Fitness
                AppSource.BirthClass -> BirthClass
                AppSource.DeepLink -> DeepLink
                AppSource.ChatList -> ChatList
                AppSource.QuestionDetail -> QuestionDetail
                AppSource.MyActivities -> MyActivities
                AppSource.Popup -> Popup
                AppSource.WeekArticlesBanner -> WeekArticlesBanner
                AppSource.DashboardBanner -> DashboardBanner
                AppSource.BabyDiaper -> BabyDiaper
                AppSource.BabySleep -> BabySleep
                AppSource.BabyGrowth -> BabyGrowth
                AppSource.Login -> Login
            }
        }

        /**
         * This inverts fromAppSource entry for entry. For example, Popup maps to AppSource.Popup
         * and back to Popup.
         */
        fun toAppSource(registrationSource: RegistrationSource): AppSource {
            return when (registrationSource) {
                Wizard -> AppSource.Wizard
                Community -> AppSource.Community
                Profile -> AppSource.Profile
                BlockedFunction -> AppSource.BlockedFunction
                Contest -> AppSource.Contest
                Pharmap -> AppSource.Pharmap
                Fitness -> AppSource.Fitness
                BirthClass -> AppSource.BirthClass
                DeepLink -> AppSource.DeepLink
                ChatList -> AppSource.ChatList
                QuestionDetail -> AppSource.QuestionDetail
                MyActivities -> AppSource.MyActivities
                Popup -> AppSource.Popup
                WeekArticlesBanner -> AppSource.WeekArticlesBanner
                DashboardBanner -> AppSource.DashboardBanner
                BabyDiaper -> AppSource.BabyDiaper
                BabySleep -> AppSource.BabySleep
                BabyGrowth -> AppSource.BabyGrowth
                Login -> AppSource.Login
            }
        }
    }
}
