/*
 * Post-partum info element. It holds business-layer info text categories, unlike InfoV2.
 */
package com.norleria.models.domain.dashboardV2

import com.norleria.imamma.info_texts.models.business.BusinessInfoTextCategory

class PostPartumInfo(val items: List<BusinessInfoTextCategory>) : DashboardV2Element(DashboardV2ElementType.PostPartumInfo)
