/*
 * Singleton upload state meaning the upload succeeded. Every SuccessState equals every other one,
 * and the fixed hash code keeps hashing consistent with that equality.
 */
package com.gallerex.sdk.presentation.video;

public final class SuccessState extends VideoUploadState {
    public static final SuccessState INSTANCE = new SuccessState();

    @Override
    public final String toString() {
        return "Success";
    }

    @Override
    public final int hashCode() {
        return -1392463637;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SuccessState)) {
            return false;
        }
        return true;
    }
}
