/*
 * Pairs each action, edit and delete, with a string resource for its label and a drawable resource
 * for its icon.
 */
package com.norleria.ui.profile

import com.imamma.design_system.R

enum class BottomFamilyComponentOptions(
    val nameResource: Int,
    val iconResource: Int
) {
    EDIT(
        R.string.im_question_action_edit,
        R.drawable.ic_edit_community_v2
    ),
    DELETE(
        R.string.im_question_action_delete,
        R.drawable.ic_delete_community_v2
    )
}
