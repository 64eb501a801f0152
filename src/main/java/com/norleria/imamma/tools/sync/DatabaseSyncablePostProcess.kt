/*
 * Merges an incoming synced record into the current local one. Only DatabaseChild records are
 * adjusted; every other Syncable type returns the new value unchanged.
 */
package com.norleria.imamma.tools.sync

import com.norleria.core.isNotUrl
import com.norleria.core.cloud.models.Syncable
import com.norleria.imamma.tools.models.database.DatabaseChild

fun databaseSyncablePostProcess(current: Syncable, new: Syncable): Syncable = when (new) {
    is DatabaseChild -> databaseChildPostProcess(current as DatabaseChild, new)
    else -> new
}

// Keeps the current local (non-url) image path on the new child
fun databaseChildPostProcess(current: DatabaseChild, new: DatabaseChild): DatabaseChild {
    val image = current.image ?: ""
    // A local path such as "/files/a.jpg" replaces the image on the new record, while a url or
    // blank current image leaves the new record untouched.
    return if (image.isNotUrl() && image.isNotBlank())
        new.copy(image = image)
    else
        new
}
