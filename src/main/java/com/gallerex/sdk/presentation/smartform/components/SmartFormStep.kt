package com.gallerex.sdk.presentation.smartform.components

/** Step shown by the upload-source sheet. */
enum class SmartFormStep { UPLOAD, DOC_TYPES }
