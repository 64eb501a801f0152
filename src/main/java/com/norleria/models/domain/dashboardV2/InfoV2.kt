/*
 * Info dashboard element that holds a list of info text categories.
 */
package com.norleria.models.domain.dashboardV2

import com.norleria.models.domain.status.InfoTextCategory

class InfoV2(val items: List<InfoTextCategory>) : DashboardV2Element(DashboardV2ElementType.Info)
