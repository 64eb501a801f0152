/*
 * Binds the generic ToolRepository operations to Diaper records, adding nothing.
 */
package com.norleria.imamma.tools.repositories

import com.norleria.imamma.tools.models.business.Diaper

interface DiapersRepository : ToolRepository<Diaper>
