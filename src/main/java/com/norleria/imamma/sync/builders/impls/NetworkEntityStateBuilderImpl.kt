/*
 * Turns the JSON state block for one synced entity kind, chosen by a slug string, into an
 * EntityState. networkEntityState looks the slug up in a fixed table of per-kind functions. Each
 * of those calls the shared createEntityStateFromJson with its own slug and the matching model's
 * companion json decoder, which reads the "data", "ids" and "last_updated_at" fields. The only
 * state is that table, which never changes, so calls may come in any order.
 */
package com.norleria.imamma.sync.builders.impls

import com.norleria.core.cloud.models.EntityState
import com.norleria.core.cloud.models.Syncable
import com.norleria.imamma.errors.NoMatchingNetworkMappingException
import com.norleria.imamma.sync.builders.NetworkEntityStateBuilder
import com.norleria.imamma.tools.models.network.NetworkBath
import com.norleria.imamma.tools.models.network.NetworkBiberon
import com.norleria.imamma.tools.models.network.NetworkBreastfeeding
import com.norleria.imamma.tools.models.network.NetworkBreastpump
import com.norleria.imamma.tools.models.network.NetworkChild
import com.norleria.imamma.tools.models.network.NetworkDiaper
import com.norleria.imamma.tools.models.network.NetworkHeight
import com.norleria.imamma.tools.models.network.NetworkMeal
import com.norleria.imamma.tools.models.network.NetworkSleep
import com.norleria.imamma.tools.models.network.NetworkTooth
import com.norleria.imamma.tools.models.network.NetworkWeight
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import kotlinx.serialization.json.longOrNull

class NetworkEntityStateBuilderImpl : NetworkEntityStateBuilder {
    /**
     * Keys are the slugs accepted by networkEntityState; any other slug, including a different
     * casing, fails with NoMatchingNetworkMappingException.
     */
    private val networkMapping: Map<String, (JsonObject?) -> EntityState?> = mapOf(
        "bath" to ::networkBathEntityState,
        "biberon" to ::networkBiberonEntityState,
        "breastfeeding" to ::networkBreastfeedingEntityState,
        "breastpump" to ::networkBreastpumpEntityState,
        "diaper" to ::networkDiaperEntityState,
        "height" to ::networkHeightEntityState,
        "meal" to ::networkMealEntityState,
        "sleep" to ::networkSleepEntityState,
        "tooth" to ::networkToothEntityState,
        "weight" to ::networkWeightEntityState,
        "children" to ::networkChildEntityState,
    )

    override fun networkEntityState(slug: String, entityStatesMap: JsonObject): EntityState {
        val mappingFunction = networkMapping[slug]
            ?: throw NoMatchingNetworkMappingException("Network object mapping for slug $slug not found. Maybe wrong name?")
        // Exceptions thrown while parsing, such as a missing "data" field, pass through to the
        // caller unchanged.
        return mappingFunction(entityStatesMap)
            ?: throw SerializationException("Could not parse entity state for slug $slug")
    }

    /**
     * Being inline with a lambda parameter, each wrapper gets its own copy of this body with the
     * decoder call in place. If decode returns null for any element, the !! throws and the whole
     * block fails; bad items are not skipped.
     */
    private inline fun <T : Syncable> createEntityStateFromJson(
        slug: String,
        slugJson: JsonObject?,
        decode: (JsonElement) -> T?,
    ): EntityState {
        // A null block is refused outright rather than read as an empty state.
        if (slugJson == null) throw NullPointerException("states json cannot be null")
        val dataJson = slugJson["data"]
        // "data" is required: if the key is absent, the elvis throws SerializationException. If it
        // holds something other than an array, jsonArray throws instead. For example, {"data":[]}
        // gives an empty list.
        val dataList = dataJson?.jsonArray?.map {
            decode(it)!!
        } ?: throw SerializationException("Could not parse entity state for slug $slug. Missing required field \"data\"")

        val idJson = slugJson["ids"]
        // "ids" is optional, so an absent key leaves idList null. When present, every entry must
        // be a primitive holding a whole number, or the read throws.
        val idList = idJson?.jsonArray?.map {
            it.jsonPrimitive.long
        }

        val updateAtJson = slugJson["last_updated_at"]
        // Unlike ids, a timestamp that is not a whole number becomes null through longOrNull
        // instead of throwing. A missing key also gives null.
        val updateAt = updateAtJson?.jsonPrimitive?.longOrNull

        // The arguments are positional: slug, ids, data and then the timestamp.
        return EntityState(
            slug,
            idList,
            dataList,
            updateAt,
        )
    }

    /**
     * Each wrapper differs only in the slug and the decoder it passes, and its slug matches its
     * key in networkMapping.
     */
    internal fun networkBathEntityState(jsonObject: JsonObject?) =
        createEntityStateFromJson("bath", jsonObject, NetworkBath.Companion::json)

    internal fun networkBiberonEntityState(jsonObject: JsonObject?) =
        createEntityStateFromJson("biberon", jsonObject, NetworkBiberon.Companion::json)

    internal fun networkBreastfeedingEntityState(jsonObject: JsonObject?) =
        createEntityStateFromJson("breastfeeding", jsonObject, NetworkBreastfeeding.Companion::json)

    internal fun networkBreastpumpEntityState(jsonObject: JsonObject?) =
        createEntityStateFromJson("breastpump", jsonObject, NetworkBreastpump.Companion::json)

    internal fun networkDiaperEntityState(jsonObject: JsonObject?) =
        createEntityStateFromJson("diaper", jsonObject, NetworkDiaper.Companion::json)

    internal fun networkHeightEntityState(jsonObject: JsonObject?) =
        createEntityStateFromJson("height", jsonObject, NetworkHeight.Companion::json)

    internal fun networkMealEntityState(jsonObject: JsonObject?) =
        createEntityStateFromJson("meal", jsonObject, NetworkMeal.Companion::json)

    internal fun networkSleepEntityState(jsonObject: JsonObject?) =
        createEntityStateFromJson("sleep", jsonObject, NetworkSleep.Companion::json)

    internal fun networkToothEntityState(jsonObject: JsonObject?) =
        createEntityStateFromJson("tooth", jsonObject, NetworkTooth.Companion::json)

    internal fun networkWeightEntityState(jsonObject: JsonObject?) =
        createEntityStateFromJson("weight", jsonObject, NetworkWeight.Companion::json)

    internal fun networkChildEntityState(jsonObject: JsonObject?) =
        createEntityStateFromJson("children", jsonObject, NetworkChild.Companion::json)
}
