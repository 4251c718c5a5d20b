/*
 * Singleton upload state meaning the upload is in progress. Equality depends on the type alone and
 * the hash code is constant, so every instance compares and hashes the same.
 */
package com.gallerex.sdk.presentation.video;

public final class UploadingState extends VideoUploadState {
    public static final UploadingState INSTANCE = new UploadingState();

    @Override
    public final String toString() {
        return "Uploading";
    }

    @Override
    public final int hashCode() {
        return -2129783511;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UploadingState)) {
            return false;
        }
        return true;
    }
}
