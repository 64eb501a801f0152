/*
 * A marker interface with no members, implemented by every error type here.
 */
package com.norleria.core.errors

interface KTError
