package com.gallerex.sdk.presentation.proofofaddress

/** Proof-of-address camera mode: warming up, auto capture on alignment, or shutter only. */
enum class DocumentCaptureMode { WARM_UP, AUTO, MANUAL }
