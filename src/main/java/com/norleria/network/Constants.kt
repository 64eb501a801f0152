/*
 * Holds network constants: an access token string and the app feature version as a digits-only
 * string.
 */
package com.norleria.network

const val OBJECTS_3D_TOKEN =
    "YOUR_OBJECTS_3D_TOKEN"

/**
 * Dots are removed, so "5.0.8" becomes "508".
 */
val APP_FEATURE_VERSION = "5.0.8".replace(".", "")
