/*
 * Path appended to the base URL when requesting the Pharmap URL.
 */
package com.norleria.pharmap

const val ENDPOINT_PHARMAP_GET_URL = "/v2/pharmap/authenticate"
