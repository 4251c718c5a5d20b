/*
 * Immutable value type for the five string resource ids of the permission recovery texts: title,
 * subtitle, steps header and two step lines. It has getters, and equality, hashing and text form
 * based on all five fields.
 */
package com.gallerex.sdk.presentation.permission;

import com.gallerex.sdk.analytics.model.IntHash;

/** String resource ids of the permission recovery texts. */
public final class PermissionRecoveryCopy {
    /**
     * The public final fields and the getters below expose the same values, so callers may use
     * either.
     */
    public final int titleRes;
    public final int subtitleRes;
    public final int stepsHeaderRes;
    public final int stepSettingsRes;
    public final int stepReturnRes;

    /**
     * Stores the five ids in the given order, with no checks; swapping two arguments silently
     * swaps the texts shown.
     */
    public PermissionRecoveryCopy(int titleRes, int subtitleRes, int stepsHeaderRes, int stepSettingsRes, int stepReturnRes) {
        this.titleRes = titleRes;
        this.subtitleRes = subtitleRes;
        this.stepsHeaderRes = stepsHeaderRes;
        this.stepSettingsRes = stepSettingsRes;
        this.stepReturnRes = stepReturnRes;
    }

    /**
     * Returns the same value as the titleRes field, as each of the other getters does for its own
     * field.
     */
    public final int getTitleRes() {
        return titleRes;
    }

    public final int getSubtitleRes() {
        return subtitleRes;
    }

    public final int getStepsHeaderRes() {
        return stepsHeaderRes;
    }

    public final int getStepSettingsRes() {
        return stepSettingsRes;
    }

    public final int getStepReturnRes() {
        return stepReturnRes;
    }

    /**
     * For ids 1 to 5, this returns "PermissionRecoveryCopy(titleRes=1, subtitleRes=2,
     * stepsHeaderRes=3, stepSettingsRes=4, stepReturnRes=5)".
     */
    public final String toString() {
        return "PermissionRecoveryCopy(titleRes=" + titleRes + ", subtitleRes=" + subtitleRes + ", stepsHeaderRes=" + stepsHeaderRes + ", stepSettingsRes=" + stepSettingsRes + ", stepReturnRes=" + stepReturnRes + ')';
    }

    /**
     * Nests IntHash.combine from the inside out. It starts with titleRes times 31 and folds in
     * subtitleRes, stepsHeaderRes and stepSettingsRes in turn, each with 31, then adds
     * stepReturnRes outside the last call.
     */
    public final int hashCode() {
        return Integer.hashCode(this.stepReturnRes) + IntHash.combine(this.stepSettingsRes, IntHash.combine(this.stepsHeaderRes, IntHash.combine(this.subtitleRes, Integer.hashCode(this.titleRes) * 31, 31), 31), 31);
    }

    /**
     * Returns true for the same instance. Otherwise it requires the same class and compares the
     * five ids in declaration order, returning false at the first one that differs.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PermissionRecoveryCopy)) {
            return false;
        }
        PermissionRecoveryCopy permissionRecoveryCopy = (PermissionRecoveryCopy) obj;
        if (this.titleRes != permissionRecoveryCopy.titleRes) {
            return false;
        }
        if (this.subtitleRes != permissionRecoveryCopy.subtitleRes) {
            return false;
        }
        if (this.stepsHeaderRes != permissionRecoveryCopy.stepsHeaderRes) {
            return false;
        }
        if (this.stepSettingsRes != permissionRecoveryCopy.stepSettingsRes) {
            return false;
        }
        if (this.stepReturnRes != permissionRecoveryCopy.stepReturnRes) {
            return false;
        }
        return true;
    }
}
