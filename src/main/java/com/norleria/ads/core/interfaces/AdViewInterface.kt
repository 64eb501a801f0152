package com.norleria.ads.core.interfaces

/**
 * Ad view interface.
 *
 */
@Suppress("TooManyFunctions")
interface AdViewInterface {
  /** Load space name callback. */
  var loadAction: () -> Unit
  /** Error callback. */
  var errorAction: (Throwable?) -> Unit
  /** Click ad callback. */
  var clickAction: (String) -> Unit

  /**
   * Status viewed to be logged.
   * @return Boolean
   */
  fun checkViewed(): Boolean

  /**
   * Status clicked to be logged.
   * @return Boolean
   */
  fun checkClicked(): Boolean

  /**
   * Load Ad to the view by space name.
   * @param spaceName - Space name attached to the Ad
   */
  fun loadSpaceName(spaceName: String)
}
