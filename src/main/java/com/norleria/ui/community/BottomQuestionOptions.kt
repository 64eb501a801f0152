/*
 * Enumerates the question actions, edit and delete, each pairing a string resource with a drawable
 * icon.
 */
package com.norleria.ui.community

import com.imamma.design_system.R

enum class BottomQuestionOptions(val nameResource: Int, val iconResource: Int) {
    EDIT(R.string.im_question_action_edit, R.drawable.ic_edit_community_v2),
    DELETE(R.string.im_question_action_delete, R.drawable.ic_delete_community_v2)
}
