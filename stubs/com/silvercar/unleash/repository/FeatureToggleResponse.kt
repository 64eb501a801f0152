/* Stand-in for the Unleash feature-flag client (com.silvercar.unleash), written from the app's calls. */
package com.silvercar.unleash.repository

import com.silvercar.unleash.FeatureToggle

class ToggleCollection(val features: List<FeatureToggle>)

class FeatureToggleResponse(val toggleCollection: ToggleCollection) {
    override fun toString() = "FeatureToggleResponse(${toggleCollection.features.map { it.name }})"
}
