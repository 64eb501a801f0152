/*
 * Holds the sex and name the user enters. On generate it passes postcard TYPE_NAME to replace, with
 * both values under the keys "name" and "sex" in a mutable map that PostcardViewModel can add to.
 */
package com.norleria.business.logic.pregnancy.tools.postcards

import com.norleria.business.actions.pregnancy.tools.postcards.NamePostcardActions
import com.norleria.business.logic.AbsViewModel
import com.norleria.business.screens.pregnancy.tools.postcards.NamePostcardScreen
import com.norleria.business.screens.pregnancy.tools.postcards.PostcardScreen
import com.norleria.models.PostcardType
import com.norleria.models.enums.Sex

class NamePostcardViewModel : AbsViewModel<NamePostcardScreen>(), NamePostcardActions {

    var sex: Sex = Sex.Male
    var name = ""

    override fun generate() {
        replace(PostcardScreen(PostcardType.TYPE_NAME, mutableMapOf("name" to name, "sex" to sex)))
    }
}
