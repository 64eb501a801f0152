/* Stand-in for the Unleash feature-flag client (com.silvercar.unleash), written from the app's calls. */
package com.silvercar.unleash.util

import com.silvercar.unleash.event.UnleashSubscriber

class UnleashConfig(
    val appName: String,
    val instanceId: String,
    val unleashAPI: String,
    val environment: String,
    val fetchTogglesIntervalSeconds: Long,
    val subscriber: UnleashSubscriber?
) {
    class Builder {
        private var appName = ""
        private var instanceId = ""
        private var unleashAPI = ""
        private var environment = "default"
        private var fetchTogglesInterval = 10L
        private var subscriber: UnleashSubscriber? = null

        fun appName(appName: String) = apply { this.appName = appName }
        fun instanceId(instanceId: String) = apply { this.instanceId = instanceId }
        fun unleashAPI(unleashAPI: String) = apply { this.unleashAPI = unleashAPI }
        fun environment(environment: String) = apply { this.environment = environment }
        fun fetchTogglesInterval(seconds: Long) = apply { this.fetchTogglesInterval = seconds }
        fun fetchTogglesInterval(seconds: Int) = fetchTogglesInterval(seconds.toLong())
        fun subscriber(subscriber: UnleashSubscriber) = apply { this.subscriber = subscriber }
        fun build() = UnleashConfig(appName, instanceId, unleashAPI.trimEnd('/'), environment, fetchTogglesInterval, subscriber)
    }
}

fun unleashConfig(init: UnleashConfig.Builder.() -> Unit): UnleashConfig.Builder = UnleashConfig.Builder().apply(init)
