/*
 * Entity exchanged by SyncApi and SyncMapper, carrying local, server and parent ids, its own and
 * its parent's slug, and a mutable deleted flag and update time.
 */
package com.norleria.core.cloud.models

import com.norleria.core.utils.net.ToJson
import com.norleria.core.utils.net.ToParts

interface Syncable: ToJson, ToParts {
    val localId: Long
    val serverId: Long
    val parentId: Long
    fun slug(): String
    fun parentSlug(): String
    var deleted: Boolean
    var updatedDateTime: Long
}
