package com.gallerex.sdk.presentation.common.camera

// Selfie modes first: 001's viewfinder draws an oval for ordinals 0 and 1.
enum class CameraViewMode {
    SELFIE_PHOTO,
    SELFIE_VIDEO,
    DOCUMENT_SCANNER_PASSPORT,
    DOCUMENT_SCANNER_OTHER,
    PROOF_OF_ADDRESS_SCANNER,
}

/**
 * ScannerMode is this same enum under another name.
 */
typealias ScannerMode = CameraViewMode
