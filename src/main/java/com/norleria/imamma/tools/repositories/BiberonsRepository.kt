/*
 * Binds the generic ToolRepository operations to Biberon records, adding nothing.
 */
package com.norleria.imamma.tools.repositories

import com.norleria.imamma.tools.models.business.Biberon

interface BiberonsRepository : ToolRepository<Biberon>
