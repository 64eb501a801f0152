/*
 * Maps a more-pages flag to Idle when true and to NoMorePages otherwise; it never yields Loading.
 */
package com.norleria.imamma.community.activity.enums

fun nextPageStatusFromMorePagesAvailable(morePagesAvailable: Boolean): NextPageStatus =
    if (morePagesAvailable) NextPageStatus.Idle
    else NextPageStatus.NoMorePages
