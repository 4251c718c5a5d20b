/*
 * Yields a section's questions lazily as map values, dropping keys; a null map yields nothing.
 */
package com.gallerex.sdk.data.remote.repository

import com.gallerex.sdk.data.remote.model.response.TaskResourceQuestion
import com.gallerex.sdk.data.remote.model.response.TaskResourceSection

internal val sectionQuestionsSequence: (TaskResourceSection) -> Sequence<TaskResourceQuestion> =
    { section -> (section.questions ?: emptyMap()).values.asSequence() }
