/*
 * Declares read access to an integer profile type and five non-null groups of old settings
 * (pregnant, chat, female cycle, notifications and suitcase), plus cleanData. Unlike the login and
 * pressure data sources, none of these getters declares IOException.
 */
package com.norleria.imamma.migration.sharedpreferences.repository

import com.norleria.imamma.migration.sharedpreferences.models.OldChatSettings
import com.norleria.imamma.migration.sharedpreferences.models.OldFemaleCycleSettings
import com.norleria.imamma.migration.sharedpreferences.models.OldNotificationsSettings
import com.norleria.imamma.migration.sharedpreferences.models.OldPregnantSettings
import com.norleria.imamma.migration.sharedpreferences.models.OldSuitecaseSettings

interface OldSettingsDataSource {

  val profileType: Int

  val pregnantSettings: OldPregnantSettings

  val chatSettings: OldChatSettings

  val femaleCycleSettings: OldFemaleCycleSettings

  val notificationsSettings: OldNotificationsSettings

  val suitcaseSettings: OldSuitecaseSettings

  fun cleanData()
}
