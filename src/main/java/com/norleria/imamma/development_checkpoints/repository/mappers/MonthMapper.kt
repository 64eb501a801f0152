/*
 * Maps one network month into MonthArticles holding one article for each development area. Each of
 * the three network articles first goes through the injected generic article mapper. Its title,
 * content and image are then copied into the area-specific type, so whatever the generic mapper
 * does applies to all three areas alike.
 */
package com.norleria.imamma.development_checkpoints.repository.mappers

import com.norleria.core.utils.mapper.Mapper
import com.norleria.imamma.development_checkpoints.models.business.CommunicativeDevelopmentArticle
import com.norleria.imamma.development_checkpoints.models.business.GenericDevelopmentArticle
import com.norleria.imamma.development_checkpoints.models.business.MonthArticles
import com.norleria.imamma.development_checkpoints.models.business.MotorDevelopmentArticle
import com.norleria.imamma.development_checkpoints.models.business.SensorialDevelopmentArticle
import com.norleria.imamma.development_checkpoints.models.network.NetworkDevelopmentArticle
import com.norleria.imamma.development_checkpoints.models.network.NetworkMonth

class MonthMapper(
    private val developmentArticleMapper: Mapper<NetworkDevelopmentArticle, GenericDevelopmentArticle>
) : Mapper<NetworkMonth, MonthArticles> {
    override fun to(input: NetworkMonth): MonthArticles {
        // All three areas are mapped before the result is built, so an exception from any of them
        // ends the whole month's mapping.
        val motorDevelopment = developmentArticleMapper.to(input.motorDevelopment)
        val sensorialDevelopment = developmentArticleMapper.to(input.sensorialDevelopment)
        val communicativeDevelopment = developmentArticleMapper.to(input.communicativeDevelopment)

        // The area types are distinct, so each generic result must stay paired with its own field;
        // swapping them would not compile.
        return MonthArticles(
            motorDevelopment = MotorDevelopmentArticle(
                title = motorDevelopment.title,
                content = motorDevelopment.content,
                image = motorDevelopment.image
            ),
            sensorialDevelopment = SensorialDevelopmentArticle(
                title = sensorialDevelopment.title,
                content = sensorialDevelopment.content,
                image = sensorialDevelopment.image
            ),
            communicativeDevelopment = CommunicativeDevelopmentArticle(
                title = communicativeDevelopment.title,
                content = communicativeDevelopment.content,
                image = communicativeDevelopment.image
            )
        )
    }
}
