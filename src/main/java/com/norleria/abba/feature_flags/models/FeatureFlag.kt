/*
 * Enum pairing each known flag with its lookup name and default state, which Feature.featureFlag
 * matches against by flagName.
 */
package com.norleria.abba.feature_flags.models

enum class FeatureFlag(
        val flagName: String,
        val flagDefault: Boolean
) {
    VERSION_WITH_BUILD_NUMBER_ENABLED("version_with_build_number", false),
    TEST_FLAG_ENABLED("test-flag", false),
    SUBITO_WEBVIEW_ENABLED("subito_webview_enabled", false),
    DEV_SUBITO_WEBVIEW_ENABLED("dev_subito_webview_enabled", false),
    CONTEST_ENABLED("contest_enabled", false),
    /**
     * This is the only entry whose default is true.
     */
    COMMUNITY_PANEL_ENABLED("community_panel_enabled", true),
    DEV_COMMUNITY_PANEL_ENABLED("dev_community_panel_enabled", false),
    PHARMAP_WEBVIEW_ENABLED("pharmap_webview_enabled", false),
    FACEBOOK_ENABLED("facebook_enabled", false),
    PERCENTILI_ENABLED("percentili_enabled", false),
}
