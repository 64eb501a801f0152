/*
 * Holds a context name, an IN or NOT_IN operator, and values.
 */
package com.norleria.abba.feature_flags.models

class Constraint(val contextName: String, val operator: Operator, val values: List<String>)
