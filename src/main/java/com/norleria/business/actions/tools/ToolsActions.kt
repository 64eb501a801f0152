/*
 * Callback contract for the tools view: calendar, profile, ads, shortcuts, tool choice, screen
 * navigation and menstruation registration.
 */
package com.norleria.business.actions.tools

import com.norleria.models.enums.ShortcutType
import com.norleria.models.enums.Tool
import me.aartikov.alligator.Screen
import org.threeten.bp.LocalDate

interface ToolsActions {
  fun ad(url: String)
  fun calendar()
  fun profile()
  fun shortcut(shortcutType: ShortcutType)
  fun tool(tool: Tool)
  fun registerMenstruation(date: LocalDate)
  /**
   * These two are mutable lambdas rather than functions, so the handler can be reassigned at
   * runtime.
   */
  var openRegisterMenstruationDialog: () -> Unit
  var scrollToTop: () -> Unit
  fun navigateToScreen(screen: Screen)
}
