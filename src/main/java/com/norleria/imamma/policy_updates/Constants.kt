/*
 * Path of the policy updates endpoint, appended directly to a base URL.
 */
package com.norleria.imamma.policy_updates

const val ENDPOINT_POLICY_UPDATES = "/v2/policy-updates"
