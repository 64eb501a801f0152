/*
 * Supplies a private QnaOrder callback ignoring whatever order it receives.
 */
package com.norleria.ui.community

import com.norleria.imamma.community.enums.QnaOrder

private object QuestionContentLoadedPreviewOrderingChange : (QnaOrder) -> Unit {
    override fun invoke(it: QnaOrder) = Unit
}
