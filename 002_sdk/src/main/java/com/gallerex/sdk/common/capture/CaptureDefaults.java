/*
 * Declares an empty final class with no fields or methods.
 */
package com.gallerex.sdk.common.capture;

public final class CaptureDefaults {
}
