/*
 * Receives client events for FeatureFlagsImpl, logging each toggle fetch and copying it into the
 * owner's feature list. Readiness or an error hands the owner to the stored completion. The
 * completion is cleared after its first call, so it fires at most once even if both a ready event
 * and an error event arrive.
 */
package com.norleria.business.unleash

import com.norleria.abba.feature_flags.FeatureFlags
import com.silvercar.unleash.UnleashException
import com.silvercar.unleash.event.UnleashReady
import com.silvercar.unleash.event.UnleashSubscriber
import com.silvercar.unleash.repository.FeatureToggleResponse

class FeatureFlagsSubscriber(private val owner: FeatureFlagsImpl) : UnleashSubscriber {

    var completion: ((FeatureFlags) -> Unit)? = null

    override fun onReady(ready: UnleashReady) {
        owner.logger?.log("Unleash Ready")
        invokeCompletion()
    }

    override fun togglesFetched(response: FeatureToggleResponse) {
        owner.logger?.log("Unleash togglesFetched: $response")

        owner.buildFetchedFlags(response.toggleCollection.features)
    }

    override fun onError(exception: UnleashException) {
        super.onError(exception)
        invokeCompletion()
    }

    private fun invokeCompletion() {
        completion?.let { it(owner) }
        completion = null
    }
}
