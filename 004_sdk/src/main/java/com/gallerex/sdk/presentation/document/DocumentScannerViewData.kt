/*
 * Holds the state the document scanner screen renders as a CameraViewData subtype. It carries the
 * document's type, side, which may be null, and country, the latest analyzer result, flags for the
 * instructions and the manual capture button, the scanner mode and optional camera callbacks.
 */
package com.gallerex.sdk.presentation.document

import com.gallerex.sdk.common.data.Country
import com.gallerex.sdk.data.remote.model.DocumentSide
import com.gallerex.sdk.data.remote.model.DocumentType
import com.gallerex.sdk.domain.analyzer.recognizer.AnalyzingResult
import com.gallerex.sdk.presentation.common.camera.CameraCallbacks
import com.gallerex.sdk.presentation.common.camera.CameraViewData
import com.gallerex.sdk.presentation.common.camera.ScannerMode

internal data class DocumentScannerViewData(
    val documentType: DocumentType,
    val documentSide: DocumentSide?,
    val documentCountry: Country,
    val imageAnalyzingResult: AnalyzingResult,
    val showInstructions: Boolean,
    val showManualCaptureButton: Boolean,
    val scannerMode: ScannerMode,
    val scannerMediator: CameraCallbacks?
) : CameraViewData()
