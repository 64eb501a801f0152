/*
 * The module declarations that ModulesKt wraps for the data layer: one shared instance of each
 * repository the app asks Koin for, and the data those repositories read from the resources.
 */
package com.norleria.imamma

import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.StringQualifier
import org.koin.dsl.ModuleDeclaration

val repositoriesModuleDeclaration: ModuleDeclaration = {
    single(definition = AuthRepositoryDefinition)
    single(definition = BirthClassRepositoryDefinition)
    single(definition = BirthListRepositoryDefinition)
    single(definition = BloodPressureRepositoryDefinition)
    single(definition = CalendarEventsRepositoryDefinition)
    single(definition = DashboardRepositoryDefinition)
    single(definition = FertilityRepositoryDefinition)
    single(definition = FileResourcesRepositoryDefinition)
    single(definition = FitnessRepositoryDefinition)
    single(definition = HydrationRepositoryDefinition)
    single(definition = MoodsRepositoryDefinition)
    single(definition = NamesRepositoryDefinition)
    single(definition = NotesRepositoryDefinition)
    single(definition = Objects3dRepositoryDefinition)
    single(definition = PhotosRepositoryDefinition)
    single(definition = PregnancyRepositoryDefinition)
    single(definition = PushNotificationsRepositoryDefinition)
    single(definition = QuestionsAndAnswerRepositoryDefinition)
    single(definition = SexualRelationsRepositoryDefinition)
    single(definition = ShoppingRepositoryDefinition)
    single(definition = StickersRepositoryDefinition)
    single(definition = SupportRepositoryDefinition)
    single(definition = TextsRepositoryDefinition)
    single(definition = ToolsRepositoryDefinition)
    single(definition = UserNotificationsRepositoryDefinition)
    single(definition = UserRepositoryDefinition)
    single(definition = VersioningRepositoryDefinition)
    single(definition = WeightRepositoryDefinition)
}

val dataModuleDeclaration: ModuleDeclaration = {
    // The towns the push notifications repository matches a geocoded city against. The Retrofit
    // APIs with definition objects are registered once, in network's apiModule.
    single<Array<String>>(StringQualifier("towns")) {
        androidContext().resources.getStringArray(R.array.im_towns)
    }
}
