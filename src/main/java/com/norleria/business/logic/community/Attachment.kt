/*
 * Represents a message attachment: either a single image Uri or nothing.
 */
package com.norleria.business.logic.community

import android.net.Uri

sealed class Attachment {
    data class UriImage(val uri: Uri) : Attachment()
    object None : Attachment()
}
