package com.gallerex.sdk.presentation.document

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

/** Kotlin entry to the Java document capture guidance screen. */
@Composable
fun DocumentScannerCaptureGuidanceView() = DocumentCaptureGuidanceKt.DocumentScannerCaptureGuidanceView(currentComposer, 0)
