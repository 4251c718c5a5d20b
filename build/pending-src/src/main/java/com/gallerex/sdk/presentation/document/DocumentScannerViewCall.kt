package com.gallerex.sdk.presentation.document

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

/** Kotlin entry to the Java document scanner screen. */
@Composable
fun DocumentScannerView() = DocumentScannerKt.DocumentScannerView(currentComposer, 0)
