package com.gallerex.sdk.presentation.smartform.governmentid

import com.gallerex.sdk.navigation.DocumentStageNavigationData
import kotlinx.serialization.Serializable

/**
 * Payload for the "use this document?" confirm screen, carried in the
 * `nav_data` navigation argument.
 */
@Serializable
internal data class DocumentReuseConfirmState(
    val documentId: String,
    val documentNavData: DocumentStageNavigationData,
)
