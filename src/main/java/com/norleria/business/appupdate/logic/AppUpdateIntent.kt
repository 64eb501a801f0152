/*
 * Sealed set of inputs for the app-update logic: argument-free singleton signals plus OpenUrl and
 * Load carrying data, so when-matches can be exhaustive.
 */
package com.norleria.business.appupdate.logic

import com.norleria.imamma.app_updates.models.business.Updates

sealed class AppUpdateIntent {
  object Init : AppUpdateIntent()
  object Close : AppUpdateIntent()
  object CtaClick : AppUpdateIntent()
  data class OpenUrl(val url: String) : AppUpdateIntent()
  data class Load(val updates: Updates) : AppUpdateIntent()
}
