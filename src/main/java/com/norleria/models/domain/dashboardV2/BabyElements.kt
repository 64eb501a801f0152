/*
 * Dashboard elements the app builds itself (never decoded): the baby card, the baby texts, the
 * baby video categories, the pregnancy-to-baby card and an advertisement space.
 */
package com.norleria.models.domain.dashboardV2

import com.norleria.imamma.baby_texts.models.business.BabyTexts
import com.norleria.imamma.tools.models.business.Child
import com.norleria.imamma.videos.models.business.BusinessVideoCategory

data class Baby(val baby: Child) : DashboardV2Element(DashboardV2ElementType.Baby)

class BabyTextsElement(val texts: BabyTexts) : DashboardV2Element(DashboardV2ElementType.BabyTextsElement)

class BabyVideoCategories(val videoCategories: List<BusinessVideoCategory>) :
    DashboardV2Element(DashboardV2ElementType.BabyVideoCategories)

object PregnancyToBaby : DashboardV2Element(DashboardV2ElementType.PregnancyToBaby)

class AdvertiseV2(val spaceName: String) : DashboardV2Element(DashboardV2ElementType.Advertise)
