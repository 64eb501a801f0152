/*
 * Wraps a BusinessVideo as a dashboard element tagged with the BirthVideo type.
 */
package com.norleria.models.domain.dashboardV2

import com.norleria.imamma.videos.models.business.BusinessVideo

class BirthVideo(val video : BusinessVideo) : DashboardV2Element(DashboardV2ElementType.BirthVideo)
