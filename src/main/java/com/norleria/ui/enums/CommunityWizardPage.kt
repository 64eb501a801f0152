/*
 * Names the five pages a community wizard can step through.
 */
package com.norleria.ui.enums

enum class CommunityWizardPage {
    Social, Cloud, Tools, Answers, Profile
}
