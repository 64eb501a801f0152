/*
 * Post-partum summary element with a nullable pregnancy and nullable timestamps for the last
 * update of the pregnancies list and of the current pregnancy.
 */
package com.norleria.models.domain.dashboardV2

import com.norleria.models.domain.pregnancy.Pregnancy
import org.threeten.bp.LocalDateTime

class PostPartumSummary(val pregnancy: Pregnancy?, val pregnanciesLastUpdate: LocalDateTime?, val currentPregnancyLastUpdate: LocalDateTime?)
    : DashboardV2Element(DashboardV2ElementType.PostPartumSummary)
