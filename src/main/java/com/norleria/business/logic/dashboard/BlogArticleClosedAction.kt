/*
 * A callback taking an article id that ignores its argument.
 */
package com.norleria.business.logic.dashboard

internal object BlogArticleClosedAction : (Int) -> Unit {
	override fun invoke(articleId: Int) {
		//does nothing
	}
}
