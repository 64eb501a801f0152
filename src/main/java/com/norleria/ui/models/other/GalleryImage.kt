/*
 * Immutable record pairing a gallery image's id, name and timestamp with its Uri.
 */
package com.norleria.ui.models.other

import android.net.Uri
import org.threeten.bp.LocalDateTime

data class GalleryImage(
    val id: Long,
    val name: String,
    val dateTime: LocalDateTime,
    val uri: Uri
)
