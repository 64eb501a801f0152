/*
 * Copies a ContestExtraction's seven fields, in order, into a new ExtractionDetail, so the
 * argument order must match ExtractionDetail's constructor.
 */
package com.norleria.imamma.contest.mvi

import com.norleria.imamma.contest.models.business.ContestExtraction

fun ContestExtraction.toExtractionDetail(): ExtractionDetail = ExtractionDetail(
    this.name,
    this.contestDescription,
    this.hashId,
    this.extractionDateTime,
    this.availablePrizes,
    this.wonPrizes,
    this.type
)
