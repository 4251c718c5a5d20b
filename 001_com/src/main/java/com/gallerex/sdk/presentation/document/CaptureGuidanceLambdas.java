/*
 * Holds seven composable lambda singletons, each built once at class initialisation by wrapping a
 * content object's shared INSTANCE, so screens pass the same lambda objects on every
 * recomposition. DocumentCaptureGuidanceKt hands the dark and light graphics to
 * UserActionScreenView, the four guidance items to InfoSection's animated column, and the main
 * image to MainImage's placeholder.
 */
package com.gallerex.sdk.presentation.document;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Composable lambdas used by the document capture guidance screen.
 */
public abstract class CaptureGuidanceLambdas {
    /**
     * Each field passes its own key and tracked set to false, so the wrapped block stays fixed for
     * the life of the process.
     */
    public static final ComposableLambda darkThemeLambda = ComposableLambdaKt.composableLambdaInstance(-1116750230,
            false, DarkThemeGraphic.INSTANCE);
    public static final ComposableLambda lightThemeLambda = ComposableLambdaKt.composableLambdaInstance(-1819346069,
            false, LightThemeGraphic.INSTANCE);
    public static final ComposableLambda guidanceItemLambda = ComposableLambdaKt.composableLambdaInstance(-532979810,
            false, CutoffGuidanceItem.INSTANCE);
    public static final ComposableLambda guidanceItemLambda2 = ComposableLambdaKt.composableLambdaInstance(-1417715617,
            false, BlurGuidanceItem.INSTANCE);
    public static final ComposableLambda guidanceItemLambda3 = ComposableLambdaKt.composableLambdaInstance(1992515872,
            false, ReflectionGuidanceItem.INSTANCE);
    public static final ComposableLambda guidanceItemLambda4 = ComposableLambdaKt.composableLambdaInstance(1107780065,
            false, DocumentsGuidanceItem.INSTANCE);
    public static final ComposableLambda mainImageLambda = ComposableLambdaKt.composableLambdaInstance(-1211239209,
            false, MainImageContent.INSTANCE);
}
