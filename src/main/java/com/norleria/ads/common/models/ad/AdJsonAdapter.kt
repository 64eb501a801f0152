/*
 * Converts between the Ad model and a JSON object with snake_case keys, in both directions.
 * fromJson reads every key into a local variable, then builds the Ad once the whole object has
 * been consumed. Values are decoded by adapters taken from the Moshi instance. The nested tracking
 * object is handled by the adapter Moshi returns for AdTracking. ad_id, space_id, img_file_name,
 * img_url, special_image and tracking are required, and the other four keys may be null or absent.
 */
package com.norleria.ads.common.models.ad

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AdJsonAdapter(moshi: Moshi) : JsonAdapter<Ad>() {
    /**
     * The position of each key here is the index that selectName returns, so it must match the
     * branch numbers in fromJson: ad_id is 0 and tracking is 9.
     */
    private val options = JsonReader.Options.of(
        "ad_id",
        "space_id",
        "img_file_name",
        "img_url",
        "special_image_name",
        "special_image",
        "type_name",
        "ad_name",
        "campaign_name",
        "tracking"
    )
    /**
     * One Long adapter serves both ad_id and space_id.
     */
    private val longAdapter = moshi.adapter<Long>(Long::class.java, emptySet(), "id")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "imageName")
    /**
     * This is the same kind of String adapter as stringAdapter. Whether null is allowed is decided
     * only by whether the calling branch throws on null.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "bubbleImageName")
    private val adTrackingAdapter = moshi.adapter<AdTracking>(AdTracking::class.java, emptySet(), "tracking")
    override fun toString() = "GeneratedJsonAdapter(Ad)"
    override fun fromJson(reader: JsonReader): Ad {
        // A null local means the key has not been read yet. If a key appears twice, the later
        // value overwrites the earlier one.
        var id: Long? = null
        var spaceId: Long? = null
        var imageName: String? = null
        var imageUrl: String? = null
        var bubbleImageName: String? = null
        var bubbleImageUrl: String? = null
        var typeName: String? = null
        var name: String? = null
        var campaignName: String? = null
        var tracking: AdTracking? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null on a required key fails at once with unexpectedNull, before the rest
                // of the object is read.
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "ad_id", reader)
                1 -> spaceId = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("spaceId", "space_id", reader)
                2 -> imageName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("imageName", "img_file_name", reader)
                3 -> imageUrl = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("imageUrl", "img_url", reader)
                // For the optional keys, an explicit null and a missing key both leave the
                // property null.
                4 -> bubbleImageName = nullableStringAdapter.fromJson(reader)
                5 -> bubbleImageUrl = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("bubbleImageUrl", "special_image", reader)
                6 -> typeName = nullableStringAdapter.fromJson(reader)
                7 -> name = nullableStringAdapter.fromJson(reader)
                8 -> campaignName = nullableStringAdapter.fromJson(reader)
                9 -> tracking = adTrackingAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("tracking", "tracking", reader)
                -1 -> {
                    // Keys not in options, such as "extra": {"a": 1}, return -1. The name and the
                    // whole value are skipped, so nested content does not break the loop.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The object is closed before the required checks run, so a missing key is reported only
        // after every key has been seen.
        reader.endObject()
        // A required key that never appeared fails here with missingProperty. For example, an
        // object without "tracking" fails after all its other keys were read.
        return Ad(
            id = id ?: throw Util.missingProperty("id", "ad_id", reader),
            spaceId = spaceId ?: throw Util.missingProperty("spaceId", "space_id", reader),
            imageName = imageName ?: throw Util.missingProperty("imageName", "img_file_name", reader),
            imageUrl = imageUrl ?: throw Util.missingProperty("imageUrl", "img_url", reader),
            bubbleImageName = bubbleImageName,
            bubbleImageUrl = bubbleImageUrl ?: throw Util.missingProperty("bubbleImageUrl", "special_image", reader),
            typeName = typeName,
            name = name,
            campaignName = campaignName,
            tracking = tracking ?: throw Util.missingProperty("tracking", "tracking", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Ad?) {
        if (value == null) {
            // A null Ad is rejected rather than written as JSON null, so nullable positions need a
            // null-safe wrapper.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are always written in this fixed order with the same names that fromJson accepts,
        // so output read back with fromJson gives an equal Ad.
        writer.beginObject()
        writer.name("ad_id")
        longAdapter.toJson(writer, value.id)
        writer.name("space_id")
        longAdapter.toJson(writer, value.spaceId)
        writer.name("img_file_name")
        stringAdapter.toJson(writer, value.imageName)
        writer.name("img_url")
        stringAdapter.toJson(writer, value.imageUrl)
        writer.name("special_image_name")
        // The optional values may be null and are passed to the adapter as they are.
        nullableStringAdapter.toJson(writer, value.bubbleImageName)
        writer.name("special_image")
        stringAdapter.toJson(writer, value.bubbleImageUrl)
        writer.name("type_name")
        nullableStringAdapter.toJson(writer, value.typeName)
        writer.name("ad_name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("campaign_name")
        nullableStringAdapter.toJson(writer, value.campaignName)
        writer.name("tracking")
        adTrackingAdapter.toJson(writer, value.tracking)
        writer.endObject()
    }
}
