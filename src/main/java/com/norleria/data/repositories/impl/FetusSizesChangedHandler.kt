package com.norleria.data.repositories.impl

import com.norleria.models.domain.pregnancy.FetusSize

/**
 * A singleton callable with a fetus size list, so it fits any (List<FetusSize>) -> Unit parameter.
 */
internal object FetusSizesChangedHandler : (List<FetusSize>) -> Unit {
  
  override fun invoke(fetusSizes: List<FetusSize>) {
  }
}
