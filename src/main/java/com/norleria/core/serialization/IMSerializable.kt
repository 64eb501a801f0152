/*
 * Marker interface that makes implementers eligible for Java serialization.
 */
package com.norleria.core.serialization

import java.io.Serializable

interface IMSerializable: Serializable
