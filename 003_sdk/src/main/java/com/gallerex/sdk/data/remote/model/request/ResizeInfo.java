/*
 * Immutable, serializable record of width, height and file size with value equality. It is built
 * either directly or by the deserialization constructor, which requires all three fields.
 */
package com.gallerex.sdk.data.remote.model.request;

import androidx.compose.runtime.internal.StabilityInferred;

import com.gallerex.sdk.analytics.model.IntHash;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

import org.jetbrains.annotations.NotNull;

@Serializable
@StabilityInferred(parameters = 1)
public final class ResizeInfo {

    public final int width;
    public final int height;
    public final int fileSize;

    public ResizeInfo(int width, int height, int fileSize) {
        this.width = width;
        this.height = height;
        this.fileSize = fileSize;
    }
    @Override
    public final String toString() {
        return "ResizeInfo(width=" + width + ", height=" + height + ", fileSize=" + fileSize + ')';
    }

    @Override
    public final int hashCode() {
        // Folds width and height through IntHash.combine, then adds fileSize's hash, so it covers
        // exactly the fields equals compares.
        return ((IntHash.combine(height, Integer.hashCode(width) * 31, 31)) + Integer.hashCode(fileSize));
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ResizeInfo)) {
            return false;
        }
        ResizeInfo info = (ResizeInfo) other;
        // The int fields are compared in declaration order, and the first difference returns
        // false.
        if (width != info.width) {
            return false;
        }
        if (height != info.height) {
            return false;
        }
        if (fileSize != info.fileSize) {
            return false;
        }
        return true;
    }

    @NotNull
    public static final com.gallerex.sdk.data.remote.model.request.ResizeInfoCompanion Companion = new ResizeInfoCompanion();

    // Deserialization constructor; seen1 marks which fields were present, all three are required.
    public ResizeInfo(int seen1, int width, int height, int fileSize) {
        // For example, seen1 = 3 means only width and height were present; 3 & 7 = 3 ≠ 7, so it
        // throws. Bits above the third are ignored, so seen1 = 15 passes.
        if (7 != (seen1 & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 7, ResizeInfoSerializer.INSTANCE.getDescriptor());
        }
        this.width = width;
        this.height = height;
        this.fileSize = fileSize;
    }
}
