/*
 * Serializable navigation arguments for a document capture screen, holding the stage plus side,
 * NFC and country choices; the nullable flags default to null, so unset differs from false, and
 * the image source defaults to camera.
 */
package com.gallerex.sdk.navigation

import com.gallerex.sdk.common.data.Country
import com.gallerex.sdk.common.data.IdentityDocumentType
import com.gallerex.sdk.common.data.Stage
import kotlinx.serialization.Serializable

@Serializable
data class DocumentStageNavigationData(
    val document: Stage.CustomStage.Document,
    val identityDocumentType: IdentityDocumentType?,
    val isTwoSided: Boolean? = null,
    val doesDocumentHaveNFC: Boolean? = null,
    val isSecondSide: Boolean? = null,
    val isNfcEnabled: Boolean? = null,
    val selectedCountry: Country = Country.UNSPECIFIED,
    val resultImageSource: ResultImageSource = ResultImageSource.CAMERA,
) : SerializableScreen()
