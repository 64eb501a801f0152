/*
 * Immutable app-update screen state; defaults are "..." placeholder texts with close disabled,
 * changed through copy.
 */
package com.norleria.business.appupdate.logic

data class AppUpdateState(
  val closeEnabled: Boolean = false,
  val headerImageUrl: String = "",
  val title: String = "...",
  val description: String = "...",
  val button: String = "...",
)
