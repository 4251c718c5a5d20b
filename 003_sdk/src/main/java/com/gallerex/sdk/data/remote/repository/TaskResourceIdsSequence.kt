/*
 * Lists a task's resource ids lazily in list order; a null list yields nothing.
 */
package com.gallerex.sdk.data.remote.repository

import com.gallerex.sdk.data.remote.model.response.Task
import com.gallerex.sdk.data.remote.model.response.TaskResourceId

internal val taskResourceIdsSequence: (Task) -> Sequence<TaskResourceId> =
    { task -> (task.resourceIds ?: emptyList()).asSequence() }
