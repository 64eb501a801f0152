/*
 * Declares the Koin modules for the business layer and for analytics. businessModule hands each
 * registration to a function object that Koin calls with the resolving scope and the injection
 * parameters; analyticsModule builds the Firebase and Facebook loggers from the application
 * context.
 */
package com.norleria.business

import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.norleria.ui.activities.main.MainActivity
import me.aartikov.alligator.ActivityResultHandler
import me.aartikov.alligator.NavigationContextBinder
import me.aartikov.alligator.Navigator
import me.aartikov.alligator.ScreenResolver
import me.aartikov.alligator.navigationfactories.NavigationFactory
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.StringQualifier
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
    single<NavigationFactory>(definition = NavigationFactoryDefinition)
    // MainConverter opens the main activity through this class, read under the same qualifier.
    single<Class<*>>(StringQualifier("main_activity_class")) { MainActivity::class.java }
    single<ScreenResolver>(definition = ScreenResolverDefinition)
    single<NavigationContextBinder>(definition = NavigationContextBinderDefinition)
    single<ActivityResultHandler>(definition = ActivityResultHandlerDefinition)
    factory(definition = DashboardScreenDefinition)
    factory(definition = ToolsScreenDefinition)
    factory(definition = CommunityScreenDefinition)
    factory(definition = ProfileScreenDefinition)
    viewModel(definition = AddAlbumPhotoViewModelDefinition)
    viewModel(definition = AddBloodPressureViewModelDefinition)
    viewModel(definition = AddCalendarDetailViewModelDefinition)
    viewModel(definition = AddEventViewModelDefinition)
    viewModel(definition = AddNoteViewModelDefinition)
    viewModel(definition = AddPregnancyViewModelDefinition)
    viewModel(definition = AddSuitcaseViewModelDefinition)
    viewModel(definition = AddWeightViewModelDefinition)
    viewModel(definition = AlbumViewModelDefinition)
    viewModel(definition = AlbumsViewModelDefinition)
    viewModel(definition = AppUpdateViewModelDefinition)
    viewModel(definition = BabyTextsViewModelDefinition)
    viewModel(definition = BabyThanksArticleViewModelDefinition)
    viewModel(definition = BlogArticleViewModelDefinition)
    viewModel(definition = BloodPressureHistoryViewModelDefinition)
    viewModel(definition = BloodPressureViewModelDefinition)
    viewModel(definition = CalendarDayViewModelDefinition)
    viewModel(definition = CalendarViewModelDefinition)
    viewModel(definition = ChatListViewModelDefinition)
    viewModel(definition = ChatViewModelDefinition)
    viewModel(definition = CommunityViewModelDefinition)
    viewModel(definition = CommunityWizardViewModelDefinition)
    viewModel(definition = ConfirmEmailViewModelDefinition)
    viewModel(definition = ConsensusV5ViewModelDefinition)
    viewModel(definition = ConsensusViewModelDefinition)
    viewModel(definition = ContestViewModelDefinition)
    viewModel(definition = ContractionsDetailViewModelDefinition)
    viewModel(definition = ContractionsViewModelDefinition)
    viewModel(definition = DashboardViewModelDefinition)
    viewModel(definition = ExamDetailViewModelDefinition)
    viewModel(definition = ExamsViewModelDefinition)
    viewModel(definition = ExtractionInfoViewModelDefinition)
    viewModel(definition = FertilitySettingsViewModelDefinition)
    viewModel(definition = FertilityToPregnancyViewModelDefinition)
    viewModel(definition = FertilityViewModelDefinition)
    viewModel(definition = Fetus3dViewModelDefinition)
    viewModel(definition = FetusLoadViewModelDefinition)
    viewModel(definition = FetusSizeViewModelDefinition)
    viewModel(definition = FetusWeekViewModelDefinition)
    viewModel(definition = FetusWeeksViewModelDefinition)
    viewModel(definition = FitnessCircuitViewModelDefinition)
    viewModel(definition = FitnessCourseViewModelDefinition)
    viewModel(definition = FitnessViewModelDefinition)
    viewModel(definition = ForgotPasswordConfirmedViewModelDefinition)
    viewModel(definition = ForgotPasswordViewModelDefinition)
    viewModel(definition = HydrationDetailViewModelDefinition)
    viewModel(definition = HydrationViewModelDefinition)
    viewModel(definition = InfoArticlesViewModelDefinition)
    viewModel(definition = InfoCategoriesViewModelDefinition)
    viewModel(definition = InfoDetailViewModelDefinition)
    viewModel(definition = InfoTextViewModelDefinition)
    viewModel(definition = InfoViewModelDefinition)
    viewModel(definition = InsertOtpViewModelDefinition)
    viewModel(definition = InstantWinViewModelDefinition)
    viewModel(definition = KicksDetailViewModelDefinition)
    viewModel(definition = KicksViewModelDefinition)
    viewModel(definition = LoaderViewModelDefinition)
    viewModel(definition = LoginViewModelDefinition)
    viewModel(definition = LoginWelcomeViewModelDefinition)
    viewModel(definition = MVIViewModelDefinition)
    viewModel(definition = MainViewModelDefinition)
    viewModel(definition = MenstrualHistoryViewModelDefinition)
    viewModel(definition = MonthInfoViewModelDefinition)
    viewModel(definition = MyActivitiesViewModelDefinition)
    viewModel(definition = MyDatesViewModelDefinition)
    viewModel(definition = NamePostcardViewModelDefinition)
    viewModel(definition = PermissionsViewModelDefinition)
    viewModel(definition = PharmapViewModelDefinition)
    viewModel(definition = PhotoViewModelDefinition)
    viewModel(definition = PostPartumSettingsViewModelDefinition)
    viewModel(definition = PostPartumToBabyViewModelDefinition)
    viewModel(definition = PostPartumViewModelDefinition)
    viewModel(definition = PostcardViewModelDefinition)
    viewModel(definition = PostcardsViewModelDefinition)
    viewModel(definition = PregnancyDetailViewModelDefinition)
    viewModel(definition = PregnancyHistoryViewModelDefinition)
    viewModel(definition = PregnancySettingsViewModelDefinition)
    viewModel(definition = PregnancyToBabyViewModelDefinition)
    viewModel(definition = PregnancyToFertilityViewModelDefinition)
    viewModel(definition = PregnancyViewModelDefinition)
    viewModel(definition = PremiumCustomViewModelDefinition)
    viewModel(definition = PremiumViewModelDefinition)
    viewModel(definition = QuestionDetailViewModelDefinition)
    viewModel(definition = QuestionEditorViewModelDefinition)
    viewModel(definition = RegistrationViewModelDefinition)
    viewModel(definition = ReviewsViewModelDefinition)
    viewModel(definition = SecondHandProductsViewModelDefinition)
    viewModel(definition = SelectionViewModelDefinition)
    viewModel(definition = SplashViewModelDefinition)
    viewModel(definition = StatusArticleViewModelDefinition)
    viewModel(definition = SuitcaseDetailViewModelDefinition)
    viewModel(definition = SuitcaseViewModelDefinition)
    viewModel(definition = ToolsViewModelDefinition)
    viewModel(definition = TopBarViewModelDefinition)
    viewModel(definition = TutorialIntroViewModelDefinition)
    viewModel(definition = TutorialViewModelDefinition)
    viewModel(definition = VideoPlayerViewModelDefinition)
    viewModel(definition = WeekInfoViewModelDefinition)
    viewModel(definition = WeightsDetailViewModelDefinition)
    viewModel(definition = WeightsViewModelDefinition)
    viewModel(definition = WizardFertilityViewModelDefinition)
    viewModel(definition = WizardPregnancyChoiceViewModelDefinition)
    viewModel(definition = WizardPregnancyDateConfirmViewModelDefinition)
    viewModel(definition = WizardPregnancyDateViewModelDefinition)
    viewModel(definition = WizardStatusChoiceViewModelDefinition)
    viewModel(definition = WizardWelcomeViewModelDefinition)
    viewModel(definition = YouTubeViewModelDefinition)
}

val analyticsModule: Module = module {
    // androidContext() needs the context to have been set when Koin started; otherwise resolving
    // these loggers fails.
    single { FirebaseAnalytics.getInstance(androidContext()) }
    single { AppEventsLogger.newLogger(androidContext()) }
}
