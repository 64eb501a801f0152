/*
 * Shorthand properties on ABBA, each reading one named flag through featureFlagActive and
 * recomputed on every access, since the getters store nothing.
 */
package com.norleria.business.unleash

import com.norleria.abba.ABBA
import com.norleria.abba.feature_flags.models.FeatureFlag

val ABBA.isVersionWithBuildNumberEnabled get() = this.featureFlagActive(FeatureFlag.VERSION_WITH_BUILD_NUMBER_ENABLED)

val ABBA.isSubitoEnabled get() = this.featureFlagActive(FeatureFlag.SUBITO_WEBVIEW_ENABLED)

val ABBA.isContestEnabled get() = this.featureFlagActive(FeatureFlag.CONTEST_ENABLED)

val ABBA.isPharmapEnabled get() = this.featureFlagActive(FeatureFlag.PHARMAP_WEBVIEW_ENABLED)
