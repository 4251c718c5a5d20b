/*
 * Turns a document to upload into the string form of its URI.
 */
package com.gallerex.sdk.presentation.smartform.viewmodel

import com.gallerex.sdk.presentation.smartform.viewdata.DocToUpload

val ViewDataToStringMapper: (DocToUpload) -> String = { d -> d.uri.toString() }
