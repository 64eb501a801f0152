/*
 * Declares a member-less marker interface that is useful only as a type tag.
 */
package com.norleria.models.interfaces

interface ISticker
