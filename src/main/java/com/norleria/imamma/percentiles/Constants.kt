/*
 * Holds the path that percentile requests are sent to.
 */
package com.norleria.imamma.percentiles

const val ENDPOINT_PERCENTILES = "/v2/percentiles"
