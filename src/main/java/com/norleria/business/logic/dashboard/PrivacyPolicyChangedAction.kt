/*
 * A callback for policy updates that takes no action on them.
 */
package com.norleria.business.logic.dashboard

import com.norleria.imamma.policy_updates.models.business.PolicyUpdates

internal object PrivacyPolicyChangedAction : (PolicyUpdates) -> Unit {
	override fun invoke(updates: PolicyUpdates) {
		//does nothing
	}
}
