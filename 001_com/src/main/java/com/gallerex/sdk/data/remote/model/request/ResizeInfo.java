/*
 * Holds an image's width, height and file size as an immutable, serializable value whose equality
 * and hash come only from those three ints. One constructor builds it directly, and the other
 * serves deserialization, first checking that all three fields were read.
 */
package com.gallerex.sdk.data.remote.model.request;

import androidx.compose.runtime.internal.StabilityInferred;

import com.gallerex.sdk.analytics.model.HashCombiner3;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

import org.jetbrains.annotations.NotNull;

@Serializable
@StabilityInferred(parameters = 1)
public final class ResizeInfo {
    @NotNull
    public static final ResizeInfoCompanion Companion = new ResizeInfoCompanion();
    public final int fileSize;
    public final int height;
    public final int width;

    /**
     * Arguments go in the order width, height, fileSize.
     */
    public ResizeInfo(int i, int i2, int i3) {
        this.width = i;
        this.height = i2;
        this.fileSize = i3;
    }

    /**
     * Bits 0, 1 and 2 of i mark width, height and fileSize as read; for example, i = 5 (height
     * missing) gives 5 & 7 = 5, not 7, so the missing-field exception is thrown before any field
     * is set.
     */
    public ResizeInfo(int i, int i2, int i3, int i4) {
        if (7 != (i & 7)) {
            PluginExceptionsKt.throwMissingFieldException(i, 7, ResizeInfoSerializer.INSTANCE.getDescriptor());
        }
        this.width = i2;
        this.height = i3;
        this.fileSize = i4;
    }

    @Override
    public final String toString() {
        return "ResizeInfo(width=" + this.width + ", height=" + this.height + ", fileSize=" + this.fileSize + ")";
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.fileSize) + HashCombiner3.combine(this.height, Integer.hashCode(this.width) * 31, 31);
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ResizeInfo)) {
            return false;
        }
        
        ResizeInfo resizeInfo = (ResizeInfo) object;
        if (this.width != resizeInfo.width) {
            return false;
        }

        if (this.height != resizeInfo.height) {
            return false;
        }

        return this.fileSize == resizeInfo.fileSize;
    }
}
