package com.gallerex.sdk.data.remote.model

/**
 * Only another name for DocumentSide. Both names refer to the same enum.
 */
typealias DocumentSide2 = DocumentSide
