/* Stand-in for the Unleash feature-flag client (com.silvercar.unleash), written from the app's calls. */
package com.silvercar.unleash.event

import com.silvercar.unleash.UnleashException
import com.silvercar.unleash.repository.FeatureToggleResponse

/** Sent once, after the first successful fetch. */
class UnleashReady

interface UnleashSubscriber {
    fun onReady(ready: UnleashReady) {}
    fun togglesFetched(response: FeatureToggleResponse) {}
    fun onError(exception: UnleashException) {}
}
