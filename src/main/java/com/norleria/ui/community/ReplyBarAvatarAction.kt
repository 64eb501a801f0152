package com.norleria.ui.community

/** No-op action. */
private object ReplyBarAvatarAction : () -> Unit { override fun invoke() = Unit }
