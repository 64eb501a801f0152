/*
 * Loads the shared texts: pregnancy weeks and months, fertility phases and the info texts grouped
 * by category.
 */
package com.norleria.network.api

import com.norleria.models.domain.status.FertilityText
import com.norleria.models.domain.status.InfoTextCategory
import com.norleria.models.domain.status.PregnancyMonthText
import com.norleria.models.domain.status.PregnancyWeekText
import retrofit2.Call
import retrofit2.http.GET

interface TextsApi {

    @GET("v1/texts/pregnancy/weeks")
    fun getPregnancyWeekTexts(): Call<List<PregnancyWeekText>>

    @GET("v1/texts/pregnancy/months")
    fun getPregnancyMonthTexts(): Call<List<PregnancyMonthText>>

    @GET("v1/texts/fertility")
    fun getFertilityTexts(): Call<List<FertilityText>>

    /**
     * The categories come keyed by group name.
     */
    @GET("v1/texts/info")
    fun getInfoTexts(): Call<Map<String, List<InfoTextCategory>>>
}
