/*
 * Collects a colour index and two names, then generates postcard TYPE_POLL with them under "color",
 * "name1" and "name2". It uses NamePostcardActions, so its screen calls the same generate action
 * as the name postcard.
 */
package com.norleria.business.logic.pregnancy.tools.postcards

import com.norleria.business.actions.pregnancy.tools.postcards.NamePostcardActions
import com.norleria.business.logic.AbsViewModel
import com.norleria.business.screens.pregnancy.tools.postcards.PollPostcardScreen
import com.norleria.business.screens.pregnancy.tools.postcards.PostcardScreen
import com.norleria.models.PostcardType

class PollPostcardViewModel : AbsViewModel<PollPostcardScreen>(), NamePostcardActions {

    var color = 0
    var name1 = ""
    var name2 = ""

    override fun generate() {
        replace(PostcardScreen(PostcardType.TYPE_POLL, mutableMapOf("color" to color, "name1" to name1, "name2" to name2)))
    }
}
