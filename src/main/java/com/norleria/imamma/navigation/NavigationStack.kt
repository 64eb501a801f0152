/*
 * The fixed set of navigation stacks: splash, onboarding and four tabs.
 */
package com.norleria.imamma.navigation

enum class NavigationStack {
    SplashScreen,
    Onboarding,
    Tab1,
    Tab2,
    Tab3,
    Tab4,
}
