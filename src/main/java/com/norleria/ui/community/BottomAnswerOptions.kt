/*
 * Lists the actions offered on an answer, pairing each with a design-system string resource and
 * drawable resource id.
 */
package com.norleria.ui.community

import com.imamma.design_system.R

/**
 * Options available on an answer.
 *
 * @param nameResource text id of the option name
 * @param iconResource drawable id of the option icon
 */
enum class BottomAnswerOptions(val nameResource: Int, val iconResource: Int) {
    DELETE(R.string.im_answer_action_delete, R.drawable.ic_delete_community_v2)
}
