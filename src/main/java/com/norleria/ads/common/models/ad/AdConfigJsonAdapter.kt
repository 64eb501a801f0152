/*
 * Converts AdConfig to and from a JSON object whose keys are OS, BaseUrl, DatabaseName and
 * KinesisClient. fromJson matches each key against a prebuilt options table by index and hands the
 * value to a shared String adapter or a KinesisConfig adapter. It builds AdConfig only after all
 * four keys have been read. toJson writes the same four keys in a fixed order.
 */
package com.norleria.ads.common.models.ad

import com.norleria.ads.common.models.KinesisConfig
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AdConfigJsonAdapter(moshi: Moshi) : JsonAdapter<AdConfig>() {

    /**
     * The order of these names fixes the index that selectName returns, so the branches in
     * fromJson must change with it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "OS",
        "BaseUrl",
        "DatabaseName",
        "KinesisClient"
    )

    /**
     * This one adapter reads and writes all three string fields.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "os")
    private val kinesisConfigAdapter: JsonAdapter<KinesisConfig> =
        moshi.adapter(KinesisConfig::class.java, emptySet(), "kinesisClient")

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("AdConfig").append(')')
    }

    override fun fromJson(reader: JsonReader): AdConfig {
        reader.beginObject()

        var os: String? = null
        var baseUrl: String? = null
        var databaseName: String? = null
        var kinesisConfig: KinesisConfig? = null

        while (reader.hasNext()) {
            // A key that is present with a JSON null throws unexpectedNull at once. A repeated key
            // overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> os = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("os", "OS", reader)
                1 -> baseUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("baseUrl", "BaseUrl", reader)
                2 -> databaseName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("databaseName", "DatabaseName", reader)
                3 -> kinesisConfig = kinesisConfigAdapter.fromJson(reader) ?: throw Util.unexpectedNull("kinesisClient", "KinesisClient", reader)
                -1 -> {
                    // Unknown keys are skipped by name and value, so the reader moves on to the
                    // next key and extra fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Any of the four keys that never appears leaves its local null and throws
        // missingProperty. For example, {"OS":"a","BaseUrl":"b","DatabaseName":"c"} fails on
        // KinesisClient.
        val resultOs = os ?: throw Util.missingProperty("os", "OS", reader)
        val resultBaseUrl = baseUrl ?: throw Util.missingProperty("baseUrl", "BaseUrl", reader)
        val resultDatabaseName = databaseName ?: throw Util.missingProperty("databaseName", "DatabaseName", reader)
        val resultKinesisConfig = kinesisConfig ?: throw Util.missingProperty("kinesisClient", "KinesisClient", reader)

        return AdConfig(resultOs, resultBaseUrl, resultDatabaseName, resultKinesisConfig)
    }

    override fun toJson(writer: JsonWriter, value_: AdConfig?) {
        // A null AdConfig is rejected here rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("OS")
        stringAdapter.toJson(writer, value_.os)
        writer.name("BaseUrl")
        stringAdapter.toJson(writer, value_.baseUrl)
        writer.name("DatabaseName")
        stringAdapter.toJson(writer, value_.databaseName)
        writer.name("KinesisClient")
        kinesisConfigAdapter.toJson(writer, value_.kinesisClient)
        writer.endObject()
    }
}
