/*
 * Binds the generic ToolRepository operations to Bath records, adding nothing.
 */
package com.norleria.imamma.tools.repositories

import com.norleria.imamma.tools.models.business.Bath

interface BathsRepository : ToolRepository<Bath>
