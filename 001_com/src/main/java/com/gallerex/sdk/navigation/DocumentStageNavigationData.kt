/*
 * Bundles a document stage's navigation arguments into one serializable value passed to a
 * SerializableDestination.
 */
package com.gallerex.sdk.navigation

import com.gallerex.sdk.common.data.Country
import com.gallerex.sdk.common.data.IdentityDocumentType
import com.gallerex.sdk.common.data.Stage
import kotlinx.serialization.Serializable

/**
 * Flags left null mean unset rather than false; country defaults to UNSPECIFIED and image source
 * to CAMERA when callers omit them.
 */
@Serializable
data class DocumentStageNavigationData(
    val document: Stage.CustomStage.Document,
    val identityDocumentType: IdentityDocumentType?,
    val isTwoSided: Boolean? = null,
    val doesDocumentHaveNFC: Boolean? = null,
    val isSecondSide: Boolean? = null,
    val isNfcEnabled: Boolean? = null,
    val selectedCountry: Country = Country.UNSPECIFIED,
    val resultImageSource: CaptureSource = CaptureSource.CAMERA
) : SerializableDestination()
