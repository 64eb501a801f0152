/*
 * A single shared callback receiving a list of stickers; it ignores the list and does nothing.
 */
package com.norleria.business.logic.community

import com.norleria.models.interfaces.ISticker

import kotlin.jvm.internal.Lambda

internal object ChatViewModelStickersChangedLambda: Lambda<Unit>(1), Function1<List<ISticker>, Unit> {
	override fun invoke(it: List<ISticker>) {
	}
}
