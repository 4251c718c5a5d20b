/*
 * Extracts a resource id's result; yields null when the id carries none.
 */
package com.gallerex.sdk.data.remote.repository

import com.gallerex.sdk.data.remote.model.response.TaskResourceId
import com.gallerex.sdk.data.remote.model.response.TaskResourceResult

internal val resourceIdToResult: (TaskResourceId) -> TaskResourceResult? = { it.result }
