/*
 * Turns the keyed network months into a list of Month values. Each one pairs a number read from
 * its key with articles mapped by the injected month mapper.
 */
package com.norleria.imamma.development_checkpoints.repository.mappers

import com.norleria.core.utils.mapper.Mapper
import com.norleria.imamma.development_checkpoints.models.business.Month
import com.norleria.imamma.development_checkpoints.models.business.MonthArticles
import com.norleria.imamma.development_checkpoints.models.business.Months
import com.norleria.imamma.development_checkpoints.models.network.NetworkMonth
import com.norleria.imamma.development_checkpoints.models.network.NetworkMonths

class MonthsMapper(
    private val monthMapper: Mapper<NetworkMonth, MonthArticles>
) : Mapper<NetworkMonths, Months> {
    override fun to(input: NetworkMonths): Months {
        return Months(
            months = input.months.map { (key, value) ->
                val number = key.removePrefix("month_").toInt()
                Month(
                    monthArticles = monthMapper.to(value),
                    month = number
                )
            }
        )
    }
}
