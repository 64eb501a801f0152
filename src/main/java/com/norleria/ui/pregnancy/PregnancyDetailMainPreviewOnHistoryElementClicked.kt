/*
 * A function object that takes a PregnancyHistoryElement, ignores it and does nothing.
 */
package com.norleria.ui.pregnancy

import com.norleria.models.enums.PregnancyHistoryElement

internal object PregnancyDetailMainPreviewOnHistoryElementClicked : (PregnancyHistoryElement) -> Unit {
  override fun invoke(it: PregnancyHistoryElement) {
  }
}
