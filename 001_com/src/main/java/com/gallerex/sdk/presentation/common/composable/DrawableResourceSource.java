/*
 * Immutable ImageSource that refers to a drawable by integer id and carries a merged flag.
 * Equality covers both fields and the exact class, so it never equals a ResourceIdSource that
 * holds the same values.
 */
package com.gallerex.sdk.presentation.common.composable;

public final class DrawableResourceSource extends DrawableSource {
    public final int resourceId;
    public final boolean merged;

    public DrawableResourceSource(int resourceId, boolean merged) {
        this.resourceId = resourceId;
        this.merged = merged;
    }

    @Override
    public final boolean isMerged() {
        return this.merged;
    }

    @Override
    public final String toString() {
        return "Drawable(resourceId=" + this.resourceId + ", merged=" + this.merged + ")";
    }

    @Override
    public final int hashCode() {
        // Example: resourceId 2 with merged true gives 2*31 + 1231 = 1293, since
        // Boolean.hashCode(true) is 1231.
        return Boolean.hashCode(this.merged) + (Integer.hashCode(this.resourceId) * 31);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DrawableResourceSource)) {
            return false;
        }
        DrawableResourceSource drawableResourceSource = (DrawableResourceSource) obj;
        // Both fields must match. Ids are compared as plain ints.
        return this.resourceId == drawableResourceSource.resourceId && this.merged == drawableResourceSource.merged;
    }
}
