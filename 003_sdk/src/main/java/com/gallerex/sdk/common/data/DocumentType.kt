/*
 * Serializable sealed root for document types, with no members of its own.
 */
package com.gallerex.sdk.common.data

import kotlinx.serialization.Serializable

@Serializable
sealed class DocumentType
