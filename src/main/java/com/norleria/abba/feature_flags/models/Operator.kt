/*
 * There are only two membership operators, for use by Constraint.
 */
package com.norleria.abba.feature_flags.models

enum class Operator { IN, NOT_IN }
