/*
 * Immutable value type for three string resource ids used by the permission primer, with equality,
 * hashing and text form based on all three fields.
 */
package com.gallerex.sdk.presentation.permission;

import com.gallerex.sdk.analytics.model.IntHash;

/** String resource ids of the permission primer texts. */
public final class PermissionPrimerCopy {
    /**
     * The fields are public and final with no getters, so callers read them directly and they
     * cannot change after construction.
     */
    public final int titleRes;
    public final int cameraRowRes;
    public final int shieldRowRes;

    /**
     * Stores the ids as given, with no check that they name real resources.
     */
    public PermissionPrimerCopy(int titleRes, int cameraRowRes, int shieldRowRes) {
        this.titleRes = titleRes;
        this.cameraRowRes = cameraRowRes;
        this.shieldRowRes = shieldRowRes;
    }

    /**
     * For ids 1, 2 and 3, this returns "PermissionPrimerCopy(titleRes=1, cameraRowRes=2,
     * shieldRowRes=3)".
     */
    public final String toString() {
        return "PermissionPrimerCopy(titleRes=" + titleRes + ", cameraRowRes=" + cameraRowRes + ", shieldRowRes=" + shieldRowRes + ')';
    }

    /**
     * Feeds titleRes times 31 and cameraRowRes through IntHash.combine, then adds shieldRowRes.
     * Because it uses every field that equals compares, equal objects hash alike.
     */
    public final int hashCode() {
        return Integer.hashCode(this.shieldRowRes) + IntHash.combine(this.cameraRowRes, Integer.hashCode(this.titleRes) * 31, 31);
    }

    /**
     * Two objects are equal only when they are the same class and all three ids match, checked in
     * declaration order; the first mismatch returns false.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PermissionPrimerCopy)) {
            return false;
        }
        PermissionPrimerCopy permissionPrimerCopy = (PermissionPrimerCopy) obj;
        if (this.titleRes != permissionPrimerCopy.titleRes) {
            return false;
        }
        if (this.cameraRowRes != permissionPrimerCopy.cameraRowRes) {
            return false;
        }
        if (this.shieldRowRes != permissionPrimerCopy.shieldRowRes) {
            return false;
        }
        return true;
    }
}
