/*
 * Callback that acts on a dispatched link together with its optional source.
 */
package com.norleria.business.deeplinking

import android.net.Uri
import com.norleria.models.interfaces.DeepLinkingSource

interface UriHandler {
    fun handle(uri: Uri, deepLinkingSource: DeepLinkingSource?)
}
