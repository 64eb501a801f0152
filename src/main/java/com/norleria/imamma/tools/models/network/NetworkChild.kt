/*
 * Maps a child profile between the server's JSON and the Syncable model. The companion's
 * json(jsonElement) reads the shared fields through BaseData and requires name, birth_date and
 * gender. It treats pregnancy_id, birth_weight, birth_height and picture as optional. For upload,
 * json() builds a body without the image, while parts() builds a multipart list that also carries
 * app_identifier and the picture. A child is top-level: parentId is fixed at 0 and parentSlug() is
 * empty.
 */
package com.norleria.imamma.tools.models.network

import com.norleria.core.cloud.models.Syncable
import com.norleria.core.isNotUrl
import com.norleria.core.network.client.multipart.Part
import com.norleria.core.network.client.multipart.imageUriPart
import com.norleria.core.network.client.multipart.part
import com.norleria.core.utils.net.FromJson
import com.norleria.imamma.network.parsing.sync.baseJson
import com.norleria.imamma.tools.parsing.BaseData
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.floatOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull
import kotlinx.serialization.json.put

data class NetworkChild(
    override val localId: Long,
    override val serverId: Long,
    override var updatedDateTime: Long,
    val createdDateTime: Long,
    val name: String,
    val birthDateTime: Long,
    val gender: Int,
    val pregnancyId: Long?,
    val birthWeight: Float?,
    val birthHeight: Float?,
    val image: String?
) : Syncable {

    /**
     * Not a constructor parameter, so it starts as false on every instance and is ignored by the
     * data-class equals, hashCode and copy.
     */
    override var deleted: Boolean = false

    /**
     * Fixed at 0 and never read from JSON. It pairs with the empty parentSlug().
     */
    override val parentId: Long = 0

    companion object : FromJson<NetworkChild> {
        override fun json(jsonElement: JsonElement): NetworkChild {
            val pjo = jsonElement.jsonObject
            val base = base(jo = pjo)

            return NetworkChild(
                localId = base.appIdentifier,
                serverId = base.serverID,
                updatedDateTime = base.updatedAt,
                createdDateTime = base.createdAt,
                name = name(pjo),
                birthDateTime = birthDate(pjo),
                gender = gender(pjo),
                pregnancyId = pregnancyId(pjo),
                birthWeight = birthWeight(pjo),
                birthHeight = birthHeight(pjo),
                image = picture(pjo)
            )
        }

        /**
         * A null result from BaseData throws, so no child is built without the base fields.
         */
        private fun base(jo: JsonObject) = BaseData.json(jo) ?: throw SerializationException("base data is required")

        private fun name(jo: JsonObject) = jo["name"]
            ?.jsonPrimitive
            ?.contentOrNull ?: throw SerializationException("name is required (name)")

        /**
         * The server's birth_date key feeds birthDateTime and must parse as a long integer.
         */
        private fun birthDate(jo: JsonObject) = jo["birth_date"]
            ?.jsonPrimitive
            ?.longOrNull ?: throw SerializationException("birth_date is required (birthDateTime)")

        private fun gender(jo: JsonObject) = jo["gender"]
            ?.jsonPrimitive
            ?.intOrNull ?: throw SerializationException("gender is required (gender)")

        /**
         * Optional: a missing key, a JSON null or a non-integer value all yield null instead of
         * throwing.
         */
        private fun pregnancyId(jo: JsonObject) = jo["pregnancy_id"]
            ?.jsonPrimitive
            ?.longOrNull

        /**
         * floatOrNull also accepts integer text, so 3 becomes 3.0f. Unparsable text yields null.
         */
        private fun birthWeight(jo: JsonObject) = jo["birth_weight"]
            ?.jsonPrimitive
            ?.floatOrNull

        private fun birthHeight(jo: JsonObject) = jo["birth_height"]
            ?.jsonPrimitive
            ?.floatOrNull

        /**
         * contentOrNull is null only for a JSON null. A missing key also gives null, and a number
         * here comes back as its text.
         */
        private fun picture(jo: JsonObject) = jo["picture"]
            ?.jsonPrimitive
            ?.contentOrNull
    }

    /**
     * This body carries no image, which travels only through parts(). Null optional values are
     * written as JSON null.
     */
    override fun json(): String = buildJsonObject {
        baseJson(this)
        put("name", name)
        put("birth_date", birthDateTime)
        put("gender", gender)
        put("pregnancy_id", pregnancyId)
        put("birth_weight", birthWeight)
        put("birth_height", birthHeight)
    }.toString()

    /**
     * filterNotNull drops entries that come back null, so the list length varies with the optional
     * fields and the image.
     */
    override fun parts(): List<Part<*>> = listOf(
        localId.part("app_identifier"),
        name.part("name"),
        birthDateTime.part("birth_date"),
        gender.part("gender"),
        pregnancyId.part("pregnancy_id"),
        birthWeight.part("birth_weight"),
        birthHeight.part("birth_height"),
        // only a local image is uploaded, never a remote URL
        image?.takeIf { it.isNotUrl() }.imageUriPart("picture")
    ).filterNotNull()

    override fun parentSlug(): String = ""

    override fun slug(): String = "children"
}
