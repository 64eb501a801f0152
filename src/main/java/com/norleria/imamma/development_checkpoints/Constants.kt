/*
 * Path appended to the base URL for all development-checkpoint requests.
 */
package com.norleria.imamma.development_checkpoints

public const val ENDPOINT_DEVELOPMENT_CHECKPOINTS: String = "/v2/children"
