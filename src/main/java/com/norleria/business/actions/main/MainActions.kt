package com.norleria.business.actions.main

import com.norleria.models.enums.PremiumCustomType

/**
 * premiumCustom takes a PremiumCustomType and switchTo takes an Int tab position. qnaComment takes
 * two Long ids, and the other actions take a URL or nothing.
 */
interface MainActions {
    fun premiumCustom(type: PremiumCustomType)
    fun login()
    fun premium()
    fun ad(url: String)
    fun reset()
    fun switchTo(tabScreenPosition: Int)
    fun qnaComment(qnaId: Long, commentId: Long)
}
