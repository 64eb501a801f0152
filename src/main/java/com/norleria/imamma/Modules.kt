/*
 * Registers a Moshi instance in Koin that decodes server JSON into domain models. Three model
 * hierarchies are decoded by reading a "type" field and picking the matching subclass. The builder
 * adds adapters and factories in priority order: the polymorphic factories first, then EnumAdapter
 * and ErrorAdapter, and last the reflective Kotlin factory, which handles every remaining class.
 */
package com.norleria.imamma

import com.norleria.commons.parsing.ErrorAdapter
import com.norleria.models.domain.dashboardV2.AnnouncementsV2
import com.norleria.models.domain.dashboardV2.BabyThanksArticle
import com.norleria.models.domain.dashboardV2.BirthClassV2
import com.norleria.models.domain.dashboardV2.CommunityV2
import com.norleria.models.domain.dashboardV2.Contest
import com.norleria.models.domain.dashboardV2.DashboardV2Element
import com.norleria.models.domain.dashboardV2.DashboardV2ElementType
import com.norleria.models.domain.dashboardV2.FitnessV2
import com.norleria.models.domain.dashboardV2.Pharmap
import com.norleria.models.domain.dashboardV2.QuestionV2
import com.norleria.models.domain.dashboardV2.ReviewsV2
import com.norleria.models.domain.dashboardV2.SecondHandProduct
import com.norleria.models.domain.fitness.Fitness
import com.norleria.models.domain.fitness.PostPartumFitness
import com.norleria.models.domain.fitness.PregnancyFitness
import com.norleria.models.domain.push.NotificationDetail
import com.norleria.models.domain.push.QnaComment
import com.norleria.models.domain.push.StatusNotification
import com.norleria.network.parsing.EnumAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import org.koin.dsl.ModuleDeclaration

/**
 * Definition of parsing definitions in DI.
 */
internal val parsingModuleDeclaration: ModuleDeclaration = {
    // single makes Koin create this Moshi once and give the same instance to every caller that
    // injects Moshi. The get<ErrorAdapter>() call inside resolves from the same Koin container, so
    // building Moshi fails if no ErrorAdapter definition is registered.
    single {
        // Moshi asks factories in the order they were added, so these subtype tables take priority
        // over KotlinJsonAdapterFactory, which must stay last. For dashboard elements,
        // withDefaultValue(null) makes an unknown type label decode to null instead of raising an
        // error. NotificationDetail and Fitness have no default, so any label other than the
        // listed ones throws. For example, {"type":"post_partum"} decodes as PostPartumFitness.
        // Each label may be registered only once per factory.
        Moshi.Builder()
            .add(
                PolymorphicJsonAdapterFactory.of(DashboardV2Element::class.java, "type")
                    .withSubtype(QuestionV2::class.java, DashboardV2ElementType.QnA.type)
                    .withSubtype(
                        AnnouncementsV2::class.java,
                        DashboardV2ElementType.Announcements.type
                    )
                    .withSubtype(ReviewsV2::class.java, DashboardV2ElementType.Reviews.type)
                    .withSubtype(CommunityV2::class.java, DashboardV2ElementType.Community.type)
                    .withSubtype(BirthClassV2::class.java, DashboardV2ElementType.BirthClass.type)
                    .withSubtype(FitnessV2::class.java, DashboardV2ElementType.Fitness.type)
                    .withSubtype(Contest::class.java, DashboardV2ElementType.Contest.type)
                    .withSubtype(
                        SecondHandProduct::class.java,
                        DashboardV2ElementType.SecondHand.type
                    )
                    .withSubtype(Pharmap::class.java, DashboardV2ElementType.Pharmap.type)
                    .withSubtype(
                        BabyThanksArticle::class.java,
                        DashboardV2ElementType.BabyThanksArticle.type
                    )
                    .withDefaultValue(null)
            )
            .add(
                PolymorphicJsonAdapterFactory.of(NotificationDetail::class.java, "type")
                    .withSubtype(QnaComment::class.java, "QNA_COMMENT")
                    .withSubtype(StatusNotification::class.java, "STATUS_NOTIFICATIONS")
            )
            .add(
                PolymorphicJsonAdapterFactory.of(Fitness::class.java, "type")
                    .withSubtype(PregnancyFitness::class.java, "pregnancy")
                    .withSubtype(PostPartumFitness::class.java, "post_partum")
            )
            .add(EnumAdapter())
            .add(get<ErrorAdapter>())
            .add(KotlinJsonAdapterFactory())
            .build()
    }
}
