package com.gallerex.sdk.presentation.common.camera

enum class CameraViewMode {
    DOCUMENT_SCANNER_PASSPORT,
    DOCUMENT_SCANNER_OTHER,
    PROOF_OF_ADDRESS_SCANNER,
    SELFIE_PHOTO,
    SELFIE_VIDEO,
}

typealias ScannerMode = CameraViewMode
