/*
 * Two preset ReviewVariantSpec constants. Both pass 1.0f first and CaptureFlow.SELFIE last. The
 * selfie preset sets both boolean arguments true, and the video preset sets both false and uses
 * the video strings.
 */
package com.gallerex.sdk.common.capture;

import com.gallerex.sdk.R;

public abstract class CaptureModes {
    public static final ReviewVariantSpec selfieCapture = new ReviewVariantSpec(1.0f, true, R.string.cc_selfie_confirmation_title, R.string.cc_selfie_confirmation_subtitle, R.string.cc_selfie_confirmation_image_accessibility, true, CaptureFlow.SELFIE);
    public static final ReviewVariantSpec videoCapture = new ReviewVariantSpec(1.0f, false, R.string.cc_video_confirmation_title, R.string.cc_video_confirmation_subtitle, R.string.cc_video_accessibility, false, CaptureFlow.SELFIE);
}
