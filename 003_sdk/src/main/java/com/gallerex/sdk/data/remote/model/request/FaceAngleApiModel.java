/*
 * Immutable, serializable triple of yaw, pitch and roll with value equality. The three-argument
 * constructor builds it directly. The deserialization constructor rejects input that lacks any of
 * the three fields.
 */
package com.gallerex.sdk.data.remote.model.request;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

import org.jetbrains.annotations.NotNull;

@Serializable
@StabilityInferred(parameters = 1)
public final class FaceAngleApiModel {

    public final double yaw;
    public final double pitch;
    public final double roll;

    public FaceAngleApiModel(double yaw, double pitch, double roll) {
        super();
        this.yaw = yaw;
        this.pitch = pitch;
        this.roll = roll;
    }

    @Override
    public final String toString() {
        return "FaceAngleApiModel(yaw=" + yaw + ", pitch=" + pitch + ", roll=" + roll + ')';
    }

    @Override
    public final int hashCode() {
        // Computes (31·h(yaw) + h(pitch))·31 + h(roll), using exactly the fields that equals
        // compares.
        return (Double.hashCode(pitch) + (Double.hashCode(yaw) * 31)) * 31 + Double.hashCode(roll);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FaceAngleApiModel)) {
            return false;
        }
        FaceAngleApiModel angle = (FaceAngleApiModel) other;
        // Double.compare is used instead of ==, so NaN equals NaN and 0.0 differs from -0.0. This
        // matches Double.hashCode, so equal objects hash alike.
        if (Double.compare(yaw, angle.yaw) != 0) {
            return false;
        }
        if (Double.compare(pitch, angle.pitch) != 0) {
            return false;
        }
        if (Double.compare(roll, angle.roll) != 0) {
            return false;
        }
        return true;
    }

    @NotNull
    public static final com.gallerex.sdk.data.remote.model.request.FaceAngleApiModelCompanion Companion = new FaceAngleApiModelCompanion();

    // Deserialization constructor; seen1 marks which fields were present, all three are required.
    public FaceAngleApiModel(int seen1, double yaw, double pitch, double roll) {
        // Only the low three bits count. For example, seen1 = 5 lacks bit 2, so 5 ≠ 7 and a
        // missing-field exception is thrown, while seen1 = 15 masks to 7 and passes.
        if (7 != (seen1 & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 7, FaceAngleApiModelSerializer.INSTANCE.getDescriptor());
        }
        this.yaw = yaw;
        this.pitch = pitch;
        this.roll = roll;
    }
}
