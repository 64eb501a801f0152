/*
 * Callbacks for selecting an InfoTextCategory or handing over an ad URL string.
 */
package com.norleria.business.actions.status.tools.info

import com.norleria.models.domain.status.InfoTextCategory

interface InfoCategoriesActions {
  fun category(category: InfoTextCategory)
  fun ad(url: String)
}
