/*
 * Lists three consensus pages as plain constants without string codes.
 */
package com.norleria.models.enums

enum class ConsensusPage
{
    DirectAndThirds,
    Thirds,
    Profiling
}
