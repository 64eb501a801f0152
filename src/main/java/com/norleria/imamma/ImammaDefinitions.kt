/*
 * The module declarations that ModulesKt wraps for the data layer: one shared instance of each
 * repository the app asks Koin for, and the Retrofit APIs those repositories and the cloud workers
 * read.
 */
package com.norleria.imamma

import com.norleria.network.BirthClassApiDefinition
import com.norleria.network.BirthListApiDefinition
import com.norleria.network.DashboardApiDefinition
import com.norleria.network.FertilityApiDefinition
import com.norleria.network.FitnessApiDefinition
import com.norleria.network.GeocodingApiDefinition
import com.norleria.network.HydrationApiDefinition
import com.norleria.network.MoodsApiDefinition
import com.norleria.network.Objects3dApiDefinition
import com.norleria.network.PostsApiDefinition
import com.norleria.network.PregnancyApiDefinition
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
    single(definition = BirthClassApiDefinition)
    single(definition = BirthListApiDefinition)
    single(definition = DashboardApiDefinition)
    single(definition = FertilityApiDefinition)
    single(definition = FitnessApiDefinition)
    single(definition = GeocodingApiDefinition)
    single(definition = HydrationApiDefinition)
    single(definition = MoodsApiDefinition)
    single(definition = Objects3dApiDefinition)
    single(definition = PostsApiDefinition)
    single(definition = PregnancyApiDefinition)
}
