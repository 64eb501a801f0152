/*
 * Declares what the birth list management screen can do. The list can be published and thanks
 * allowed through boolean toggles, each of which carries its new state. Its URL, theme and
 * comments are set here, and it can be previewed and shared.
 */
package com.norleria.business.actions.birthlist

import com.norleria.models.domain.birthlist.Thank
import com.norleria.models.enums.PregnancyPageTheme

interface BirthListManageActions {
    fun whereIsLink()
    fun createOnAmazon()

    fun preview()
    fun theme(theme: PregnancyPageTheme)
    fun birthListUrl(url: String)
    fun publish(published: Boolean)
    fun allowThanks(allow: Boolean)
    fun comment(text: String)
    /**
     * A thank is removed by passing the whole Thank object, not an id.
     */
    fun deleteComment(thank: Thank)
    fun shareProgressPage()
    fun shareBirthList()
}
