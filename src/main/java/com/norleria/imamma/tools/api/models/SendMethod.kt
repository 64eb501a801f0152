/*
 * Two send kinds, Add and Edit, that httpMethod() maps to HTTP methods.
 */
package com.norleria.imamma.tools.api.models

enum class SendMethod {
    Add,
    Edit
}
