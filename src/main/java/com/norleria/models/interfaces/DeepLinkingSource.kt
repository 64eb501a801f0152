/*
 * Declares an empty marker interface that types can implement as a tag.
 */
package com.norleria.models.interfaces

interface DeepLinkingSource
