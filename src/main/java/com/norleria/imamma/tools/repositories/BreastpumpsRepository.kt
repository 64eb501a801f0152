/*
 * Binds the generic ToolRepository operations to Breastpump records, adding nothing.
 */
package com.norleria.imamma.tools.repositories

import com.norleria.imamma.tools.models.business.Breastpump

interface BreastpumpsRepository : ToolRepository<Breastpump>
