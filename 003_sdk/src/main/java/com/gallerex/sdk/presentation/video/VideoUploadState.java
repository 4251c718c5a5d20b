package com.gallerex.sdk.presentation.video;

/**
 * Base type for the states of the selfie video upload.
 */
public abstract class VideoUploadState extends UploadState {}
