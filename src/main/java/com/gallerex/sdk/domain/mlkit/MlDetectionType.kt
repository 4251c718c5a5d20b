package com.gallerex.sdk.domain.mlkit

/** ML Kit model groups the SDK checks for and installs: text recognition and face detection. */
enum class MlDetectionType { OCR, FACE }
