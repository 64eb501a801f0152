/*
 * Holds one child as a Syncable row with name, birth data, gender, an optional image and a
 * pregnancy link kept as both a server Long and a local String id.
 */
package com.norleria.imamma.tools.models.database

import com.norleria.core.cloud.models.Syncable
import com.norleria.core.network.client.multipart.Part

data class DatabaseChild(
    override val localId: Long,
    override val serverId: Long,
    override var updatedDateTime: Long,
    override var deleted: Boolean,
    val createdDateTime: Long,
    val name: String,
    val birthDateTime: Long,
    val gender: Int,
    val birthWeight: Float?,
    val birthHeight: Float?,
    val image: String?,
    val serverPregnancyId: Long?,
    val localPregnancyId: String?
) : Syncable {
    /**
     * This is fixed at 0 for every child, unlike breastpump and diaper records, which take
     * parentId through the constructor.
     */
    override val parentId: Long = 0

    override fun slug(): String {
        return "children"
    }

    override fun parentSlug(): String {
        return ""
    }

    override fun parts(): List<Part<*>> {
        return listOf()
    }

    override fun json(): String {
        return ""
    }


}
