/*
 * Yields a result's sections lazily as map values, dropping keys; a null map yields nothing.
 */
package com.gallerex.sdk.data.remote.repository

import com.gallerex.sdk.data.remote.model.response.TaskResourceResult
import com.gallerex.sdk.data.remote.model.response.TaskResourceSection

internal val resultSectionsSequence: (TaskResourceResult) -> Sequence<TaskResourceSection> =
    { result -> (result.sections ?: emptyMap()).values.asSequence() }
