/*
 * Immutable snapshot of what the document scanner screen shows, sent as a camera event. It carries
 * the document kind, side and country, the latest image analysis result, flags for instructions
 * and the manual capture button, the scanner mode and an optional preview handler.
 */
package com.gallerex.sdk.presentation.document

import com.gallerex.sdk.common.data.Country
import com.gallerex.sdk.data.remote.model.DocumentKind
import com.gallerex.sdk.data.remote.model.DocumentSide
import com.gallerex.sdk.domain.analyzer.recognizer.ImageAnalyzingResult
import com.gallerex.sdk.presentation.common.camera.CameraEvent
import com.gallerex.sdk.presentation.common.camera.CameraPreviewHandler
import com.gallerex.sdk.presentation.common.camera.ScannerMode

data class DocumentScannerViewData(val documentType: DocumentKind,
                                   val documentSide: DocumentSide?,
                                   val documentCountry: Country,
                                   val imageAnalyzingResult: ImageAnalyzingResult,
                                   val showInstructions: Boolean,
                                   val showManualCaptureButton: Boolean,
                                   val scannerMode: ScannerMode,
                                   val scannerMediator: CameraPreviewHandler?) : CameraEvent()
