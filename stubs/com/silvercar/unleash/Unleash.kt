/*
 * Stand-in for the Unleash feature-flag client (com.silvercar.unleash), written from the app's calls.
 * DefaultUnleash fetches the toggles JSON from <unleashAPI>/client/features now and then every
 * fetchTogglesInterval seconds, keeps the last answer in memory and in a backup file, and answers
 * isEnabled from it: a toggle is on when it is enabled and has no strategy, or one of its strategies
 * ("default", or "userWithId" with the context's user id) holds with all its IN / NOT_IN constraints.
 */
package com.silvercar.unleash

import com.silvercar.unleash.event.UnleashReady
import com.silvercar.unleash.repository.FeatureToggleResponse
import com.silvercar.unleash.repository.ToggleCollection
import com.silvercar.unleash.util.UnleashConfig
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

class UnleashException(message: String, cause: Throwable? = null) : Exception(message, cause)

enum class Operator { IN, NOT_IN }

class Constraint(val contextName: String, val operator: Operator, val values: List<String>)

class ActivationStrategy(val name: String, val parameters: Map<String, String>, val constraints: List<Constraint>?)

class FeatureToggle(val name: String, val isEnabled: Boolean, val strategies: List<ActivationStrategy>)

class UnleashContext(val userId: String?, val properties: Map<String, String>) {
    class Builder {
        private var userId: String? = null
        private val properties = mutableMapOf<String, String>()
        fun userId(userId: String) = apply { this.userId = userId }
        fun addProperty(name: String, value: String) = apply { properties[name] = value }
        fun build() = UnleashContext(userId, properties.toMap())
    }
}

fun unleashContext(init: UnleashContext.Builder.() -> Unit): UnleashContext.Builder = UnleashContext.Builder().apply(init)

class DefaultUnleash(private val config: UnleashConfig) {
    @Volatile
    private var toggles: Map<String, FeatureToggle> = emptyMap()
    private var ready = false
    private val backup = File(System.getProperty("java.io.tmpdir"), "unleash-${config.appName}-repo.json")
    private val executor = Executors.newSingleThreadScheduledExecutor { Thread(it, "unleash").apply { isDaemon = true } }

    init {
        if (backup.exists()) runCatching { toggles = parse(backup.readText()) }
        executor.scheduleWithFixedDelay(::fetch, 0, config.fetchTogglesIntervalSeconds, TimeUnit.SECONDS)
    }

    fun isEnabled(toggleName: String, context: UnleashContext, defaultSetting: Boolean): Boolean {
        val toggle = toggles[toggleName] ?: return defaultSetting
        return toggle.isEnabled && (toggle.strategies.isEmpty() || toggle.strategies.any { holds(it, context) })
    }

    private fun holds(strategy: ActivationStrategy, context: UnleashContext): Boolean {
        // Only these two strategy names can hold here. Any other, such as the gradual or flexible
        // rollouts the real client evaluates, never holds.
        val byName = when (strategy.name) {
            "default" -> true
            "userWithId" -> strategy.parameters["userIds"].orEmpty().split(',').map { it.trim() }.contains(context.userId)
            else -> false
        }
        return byName && strategy.constraints.orEmpty().all { c ->
            val value = when (c.contextName) {
                "userId" -> context.userId
                "appName" -> config.appName
                "environment" -> config.environment
                else -> context.properties[c.contextName]
            }
            (value in c.values) == (c.operator == Operator.IN)
        }
    }

    private fun fetch() {
        val subscriber = config.subscriber
        try {
            // Each fetch downloads the whole list, because no ETag is kept or sent. The real
            // client sends If-None-Match and keeps its toggles on a 304 reply. Here a 304 falls
            // outside 200..299 and is reported to the subscriber as an error.
            val connection = URL(config.unleashAPI + "/client/features").openConnection() as HttpURLConnection
            connection.setRequestProperty("UNLEASH-APPNAME", config.appName)
            connection.setRequestProperty("UNLEASH-INSTANCEID", config.instanceId)
            connection.setRequestProperty("Accept", "application/json")
            val body = try {
                if (connection.responseCode !in 200..299) throw UnleashException("Toggles fetch failed: HTTP ${connection.responseCode}")
                connection.inputStream.bufferedReader().use { it.readText() }
            } finally {
                connection.disconnect()
            }
            toggles = parse(body)
            runCatching { backup.writeText(body) }
            subscriber?.togglesFetched(FeatureToggleResponse(ToggleCollection(toggles.values.toList())))
            if (!ready) {
                ready = true
                subscriber?.onReady(UnleashReady())
            }
        } catch (e: Exception) {
            subscriber?.onError(e as? UnleashException ?: UnleashException("Toggles fetch failed", e))
        }
    }

    private fun parse(json: String): Map<String, FeatureToggle> =
        Json.parseToJsonElement(json).jsonObject["features"]?.jsonArray.orEmpty().map { it.jsonObject }.associate { f ->
            val name = f["name"]!!.jsonPrimitive.content
            name to FeatureToggle(
                name,
                f["enabled"]?.jsonPrimitive?.booleanOrNull ?: false,
                // A strategy with an operator this client does not know never holds.
                (f["strategies"] as? JsonArray).orEmpty().map { it.jsonObject }.map { s ->
                    runCatching {
                    ActivationStrategy(
                        s["name"]?.jsonPrimitive?.content ?: "default",
                        (s["parameters"] as? JsonObject).orEmpty().mapValues { (it.value as? JsonPrimitive)?.content.orEmpty() },
                        (s["constraints"] as? JsonArray)?.map { it.jsonObject }?.map { c ->
                            Constraint(
                                c["contextName"]!!.jsonPrimitive.content,
                                Operator.valueOf(c["operator"]?.jsonPrimitive?.content ?: "IN"),
                                (c["values"] as? JsonArray).orEmpty().map { it.jsonPrimitive.content }
                            )
                        }
                    )
                    }.getOrElse { ActivationStrategy("unknown", emptyMap(), null) }
                }
            )
        }
}
