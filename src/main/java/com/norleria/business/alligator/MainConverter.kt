/*
 * Turns a MainScreen into an explicit Intent for Alligator navigation; as a one-way converter it
 * only builds intents from screens.
 */
package com.norleria.business.alligator

import android.content.Context
import android.content.Intent
import com.norleria.business.screens.main.MainScreen
import me.aartikov.alligator.converters.OneWayIntentConverter
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.qualifier.StringQualifier

class MainConverter : OneWayIntentConverter<MainScreen>(), KoinComponent {
  override fun createIntent(context: Context, screen: MainScreen): Intent {
    // The activity class comes from Koin under the main_activity_class qualifier, so this module
    // never references it directly; get fails if nothing is registered.
    val mainActivityClass = get<Class<*>>(StringQualifier("main_activity_class"))
    return Intent(context, mainActivityClass)
  }
}
