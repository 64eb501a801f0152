/*
 * Its only callback passes an ad URL string to the implementer.
 */
package com.norleria.business.actions.status.tools.info

interface InfoDetailActions {
  fun ad(url: String)
}
