/*
 * Distinguishes the four kinds of feature a profile screen can present.
 */
package com.norleria.ui.enums

enum class ProfileFeatureType { Social, Unlock, Cloud, Questions }
