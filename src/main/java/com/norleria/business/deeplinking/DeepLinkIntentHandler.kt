/*
 * Contract for a source that recognises an Intent and asynchronously reports its minimum version,
 * link and optional source.
 */
package com.norleria.business.deeplinking

import android.content.Intent
import android.net.Uri
import com.norleria.models.interfaces.DeepLinkingSource

interface DeepLinkIntentHandler {
    fun canHandle(intent: Intent): Boolean
    fun handleIntent(intent: Intent, completion: (Int, Uri, DeepLinkingSource?) -> Unit)
}
