/*
 * Exposes two shared composable lambdas built at class load: stepContent wraps EidCaptureContent
 * and footerContent wraps EidReviewContent.
 */
package com.gallerex.sdk.presentation.eid.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class EidLambdaRegistry {
    // These instances are created but never stored.
    static {
        // Static initializers run in the order they appear in the text, so these four calls run
        // before stepContent and footerContent are assigned.
        ComposableLambdaKt.composableLambdaInstance(2120488600, false, EidHeaderContent.INSTANCE);
        ComposableLambdaKt.composableLambdaInstance(1339055034, false, EidDescriptionContent.INSTANCE);
        ComposableLambdaKt.composableLambdaInstance(2062345467, false, EidIllustrationContent.INSTANCE);
        ComposableLambdaKt.composableLambdaInstance(-1509331396, false, EidHintContent.INSTANCE);
    }

    public static final ComposableLambda stepContent = ComposableLambdaKt.composableLambdaInstance(-1117424283, false, EidCaptureContent.INSTANCE);
    public static final ComposableLambda footerContent = ComposableLambdaKt.composableLambdaInstance(-384924396, false, EidReviewContent.INSTANCE);
}
