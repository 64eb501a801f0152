/*
 * Sealed root shared by push notification detail payloads such as QnaComment.
 */
package com.norleria.models.domain.push

sealed class NotificationDetail
