/*
 * Relative API paths for the children resource and its instruments sub-resource.
 */
package com.norleria.imamma.tools

const val ENDPOINT_CHILDREN = "/v2/children"
const val ENDPOINT_INSTRUMENTS = "/v2/children/instruments"
