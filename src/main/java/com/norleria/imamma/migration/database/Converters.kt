/*
 * The name the legacy database and its entities give their date converters: DataConverters, which
 * stores dates and times as epoch milliseconds.
 */
package com.norleria.imamma.migration.database

import com.norleria.imamma.migration.database.utils.DataConverters

typealias Converters = DataConverters
