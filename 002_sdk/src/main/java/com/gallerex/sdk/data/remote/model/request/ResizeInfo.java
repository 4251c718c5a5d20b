/*
 * Serializable immutable value holding an image width, height and file size. Equality, hashing and
 * toString are all based on those three fields.
 */
package com.gallerex.sdk.data.remote.model.request;

import androidx.compose.runtime.internal.StabilityInferred;

import com.gallerex.sdk.analytics.model.HashUtils;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

import org.jetbrains.annotations.NotNull;

@Serializable
@StabilityInferred(parameters = 1)
public final class ResizeInfo {
    /**
     * The static Companion gives kotlinx serialization access to ResizeInfo$$serializer.
     */
    @NotNull
    public static final ResizeInfoCompanion Companion = new ResizeInfoCompanion();
    public final int width;
    public final int height;
    public final int fileSize;

    public ResizeInfo(int width, int height, int fileSize) {
        this.width = width;
        this.height = height;
        this.fileSize = fileSize;
    }

    // Deserialization constructor; all three fields are required
    public ResizeInfo(int seenFields, int width, int height, int fileSize) {
        // seenFields has one bit per field in declaration order: width 1, height 2, fileSize 4.
        // Unless all three are set, for example 3 when fileSize is absent, a missing-field
        // exception is thrown before any assignment.
        if (7 != (seenFields & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 7, ResizeInfo$$serializer.descriptor);
        }
        this.width = width;
        this.height = height;
        this.fileSize = fileSize;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ResizeInfo)) {
            return false;
        }
        ResizeInfo resizeInfo = (ResizeInfo) other;
        // Two instances are equal only when width, height and fileSize all match.
        return this.width == resizeInfo.width && this.height == resizeInfo.height && this.fileSize == resizeInfo.fileSize;
    }

    @Override
    public final int hashCode() {
        // Mixes width, then height, then fileSize using the factor 31. Because it reads the same
        // three fields that equals compares, equal instances hash alike.
        return Integer.hashCode(this.fileSize) + HashUtils.combine(this.height, Integer.hashCode(this.width) * 31, 31);
    }

    @Override
    public final String toString() {
        return "ResizeInfo(width=" + this.width + ", height=" + this.height + ", fileSize=" + this.fileSize + ")";
    }
}
