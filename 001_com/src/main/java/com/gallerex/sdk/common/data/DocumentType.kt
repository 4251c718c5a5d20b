/*
 * Declares a serializable sealed root for kinds of document.
 */
package com.gallerex.sdk.common.data

import kotlinx.serialization.Serializable

@Serializable
sealed class DocumentType
