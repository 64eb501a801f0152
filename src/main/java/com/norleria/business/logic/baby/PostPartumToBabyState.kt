/*
 * Screen state: whether the ended pregnancy has twins, and whether it is still loading.
 */
package com.norleria.business.logic.baby

data class PostPartumToBabyState(val isTwins: Boolean, val loading: Boolean)
