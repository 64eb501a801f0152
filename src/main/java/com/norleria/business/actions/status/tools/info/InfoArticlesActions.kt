/*
 * Callbacks for selecting an InfoText article or handing over an ad URL.
 */
package com.norleria.business.actions.status.tools.info

import com.norleria.models.domain.status.InfoText

interface InfoArticlesActions {
  fun article(article: InfoText)
  fun ad(url: String)
}
