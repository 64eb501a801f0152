/*
 * Lists the sources a registration can start from, each paired with the string kept in type.
 * fromType lowercases its input before matching, so the lookup ignores case, and a string that
 * matches no type returns null.
 */
package com.norleria.imamma.registration.models

enum class AppSource(val type: String) {
    Wizard("wizard"),
    Community("community"),
    Profile("profile"),
    BlockedFunction("blocked_function"),
    Contest("contest"),
    Pharmap("pharmacy"),
    Fitness("fitness"),
    BirthClass("birthingclass"),
    DeepLink("app_deeplink"),
    ChatList("chat_list"),
    QuestionDetail("question_detail"),
    MyActivities("my_activities"),
    Popup("banner_popup"),
    WeekArticlesBanner("banner_weekarticles"),
    DashboardBanner("banner_dashboard"),
    BabyDiaper("babyDiapers"),
    BabySleep("babySleep"),
    BabyGrowth("babyGrowth"),
    Login("login")
    ;

    companion object {
        fun fromType(type: String): AppSource? {
            return when (type.lowercase()) {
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
                // These three types contain uppercase letters, while the input has already been
                // lowercased, so the raw type could never match. For example, "BABYSLEEP" becomes
                // "babysleep", which matches BabySleep.
                BabyDiaper.type.lowercase() -> BabyDiaper
                BabySleep.type.lowercase() -> BabySleep
                BabyGrowth.type.lowercase() -> BabyGrowth
                Login.type -> Login
                else -> null
            }
        }
    }
}
