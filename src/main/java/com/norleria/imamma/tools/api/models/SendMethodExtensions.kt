/*
 * Maps Add to POST and Edit to PUT; the exhaustive when forces a branch for any new constant.
 */
package com.norleria.imamma.tools.api.models

import com.norleria.core.network.client.HttpMethod

internal fun SendMethod.httpMethod(): HttpMethod = when (this) {
    SendMethod.Add -> HttpMethod.Post
    SendMethod.Edit -> HttpMethod.Put
}
