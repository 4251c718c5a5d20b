/*
 * Creates one composable lambda singleton at class initialisation around the scanner preview
 * content object, so every caller reuses the same lambda instance.
 */
package com.gallerex.sdk.presentation.document;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Holder for a composable lambda singleton.
 */
public abstract class DocumentScannerPreviewLambdas {
    public static final ComposableLambda scannerPreviewLambda = ComposableLambdaKt.composableLambdaInstance(1708390157,
            false, ScannerPreviewContent.INSTANCE);
}
