/*
 * Gives Sleep records the timer operations of TimeableToolRepository on top of basic storage.
 */
package com.norleria.imamma.tools.repositories

import com.norleria.imamma.tools.models.business.Sleep

interface SleepsRepository : TimeableToolRepository<Sleep>
