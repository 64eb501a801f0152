package com.norleria.business.actions.pregnancy.tools.postcards

import android.net.Uri

/**
 * Declares one share action that takes an Android Uri.
 */
interface PostcardActions {
    fun share(uri: Uri)
}
