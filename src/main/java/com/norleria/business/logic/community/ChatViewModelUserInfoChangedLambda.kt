/*
 * A single shared one-argument callback for user info whose invocation has no effect.
 */
package com.norleria.business.logic.community

import com.norleria.models.domain.chat.UserInfo

import kotlin.jvm.internal.Lambda

internal object ChatViewModelUserInfoChangedLambda: Lambda<Unit>(1), Function1<UserInfo, Unit> {
	override fun invoke(it: UserInfo) {
	}
}
