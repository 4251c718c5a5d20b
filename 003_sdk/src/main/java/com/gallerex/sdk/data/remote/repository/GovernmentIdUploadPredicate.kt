/*
 * Tests whether a question's type equals exactly "GovernmentIdUpload", case-sensitively.
 */
package com.gallerex.sdk.data.remote.repository

import com.gallerex.sdk.data.remote.model.response.TaskResourceQuestion

internal val GovernmentIdUploadPredicate: (TaskResourceQuestion) -> Boolean =
    { it.type == "GovernmentIdUpload" }
