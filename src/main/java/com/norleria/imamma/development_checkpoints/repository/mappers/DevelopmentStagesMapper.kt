/*
 * Builds the business DevelopmentStages from the network payload by delegating its parts to
 * injected mappers. The months block goes to the months mapper, which in turn drives the per-month
 * article mapping, the checks of all months go together to the checks mapper, and the corporate
 * info becomes the corporate article.
 */
package com.norleria.imamma.development_checkpoints.repository.mappers

import com.norleria.core.utils.mapper.Mapper
import com.norleria.imamma.development_checkpoints.models.business.Checks
import com.norleria.imamma.development_checkpoints.models.business.CorporateArticle
import com.norleria.imamma.development_checkpoints.models.business.DevelopmentStages
import com.norleria.imamma.development_checkpoints.models.business.Months
import com.norleria.imamma.development_checkpoints.models.network.NetworkChecks
import com.norleria.imamma.development_checkpoints.models.network.NetworkCorporateArticle
import com.norleria.imamma.development_checkpoints.models.network.NetworkDevelopmentStages
import com.norleria.imamma.development_checkpoints.models.network.NetworkMonths

class DevelopmentStagesMapper(
    private val monthlyDevelopmentInfoMapper: Mapper<NetworkMonths, Months>,
    private val checksMapper: Mapper<NetworkChecks, Checks>,
    private val corporateArticleMapper: Mapper<NetworkCorporateArticle, CorporateArticle>
) : Mapper<NetworkDevelopmentStages, DevelopmentStages> {
    override fun to(input: NetworkDevelopmentStages): DevelopmentStages =
        DevelopmentStages(
            months = monthlyDevelopmentInfoMapper.to(input.months),
            corporate = corporateArticleMapper.to(input.corporateInfo),
            checks = checksMapper.to(input.months.months.values.mapNotNull { it.checks }.let { all ->
                NetworkChecks(all.flatMap { it.motorChecks }, all.flatMap { it.sensorialChecks }, all.flatMap { it.communicativeChecks })
            })
        )
}
