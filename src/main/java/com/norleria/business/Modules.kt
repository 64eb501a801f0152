/*
 * Declares the Koin modules for the business layer and for analytics. businessModule hands each
 * registration to a function object that Koin calls with the resolving scope and the injection
 * parameters; analyticsModule builds the Firebase and Facebook loggers from the application
 * context.
 */
package com.norleria.business

import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import me.aartikov.alligator.Navigator
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

val businessModule: Module = module {
    // Single definitions are built once per container and shared, while viewModel ones give each
    // ViewModel owner its own instance.
    single<Navigator>(definition = NavigatorDefinition)
    viewModel(definition = TabViewModelDefinition)
    single(definition = ClickTrackingDefinition)
    viewModel(definition = PollPostcardViewModelDefinition)
    viewModel(definition = ProfileViewModelDefinition)
    viewModel(definition = ProfileEditViewModelDefinition)
    viewModel(definition = OtpViewModelDefinition)
    viewModel(definition = UpdateConsensusViewModelDefinition)
    viewModel(definition = NotificationsViewModelDefinition)
    viewModel(definition = NotificationSettingsViewModelDefinition)
    viewModel(definition = MedicLandingViewModelDefinition)
    viewModel(definition = BirthListCreateViewModelDefinition)
    viewModel(definition = BirthListManageViewModelDefinition)
    viewModel(definition = BirthListOtpViewModelDefinition)
    viewModel(definition = BirthClassViewModelDefinition)
    viewModel(definition = LessonViewModelDefinition)
}

val analyticsModule: Module = module {
    // androidContext() needs the context to have been set when Koin started; otherwise resolving
    // these loggers fails.
    single { FirebaseAnalytics.getInstance(androidContext()) }
    single { AppEventsLogger.newLogger(androidContext()) }
}
