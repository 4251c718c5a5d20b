/*
 * Empty abstract base type that SuccessState and UploadingState extend as singletons.
 */
package com.gallerex.sdk.presentation.video;

public abstract class UploadState {
}
