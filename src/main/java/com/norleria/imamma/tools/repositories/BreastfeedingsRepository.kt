/*
 * Gives Breastfeeding records the timer operations of TimeableToolRepository on top of basic
 * storage.
 */
package com.norleria.imamma.tools.repositories

import com.norleria.imamma.tools.models.business.Breastfeeding

interface BreastfeedingsRepository : TimeableToolRepository<Breastfeeding>
