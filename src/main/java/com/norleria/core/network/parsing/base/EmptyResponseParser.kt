/*
 * Keeps only errors, mapping each array- or object-valued data entry to Unit.
 */
package com.norleria.core.network.parsing.base

import com.norleria.core.success

class EmptyResponseParser : ResponseParser<Unit>({ _, _ -> success(Unit) })
