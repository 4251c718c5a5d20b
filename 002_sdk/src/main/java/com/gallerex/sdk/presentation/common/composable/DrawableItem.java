/*
 * Value object that pairs a resource id with a merged flag. Its equality, hashing and text are all
 * built from both fields.
 */
package com.gallerex.sdk.presentation.common.composable;

public final class DrawableItem extends DrawableBase {
    final public int resourceId;
    final public boolean merged;
    public DrawableItem(int resourceId, boolean merged) {
        this.resourceId = resourceId;
        this.merged = merged;
    }

    @Override
    public boolean isMerged() {
        return this.merged;
    }

    @Override
    public final String toString() {
        return "Drawable(resourceId=" + this.resourceId + ", merged=" + this.merged + ")";
    }

    @Override
    public final int hashCode() {
        // Example: id 5 with merged true gives 5 * 31 + Boolean.hashCode(true) = 155 + 1231 =
        // 1386.
        int result = Integer.hashCode(this.resourceId);
        return (result * 31) + Boolean.hashCode(this.merged);
    }

    @Override
    public final boolean equals(Object other) {
        // Only another DrawableItem can be equal, so a ResourceItem with identical fields compares
        // unequal.
        if (this == other) return true;
        else if (!(other instanceof DrawableItem)) {
            return false;
        }
        DrawableItem item = (DrawableItem) other;
        if (this.resourceId != item.resourceId) {
            return false;
        }
        return this.merged == item.merged;
    }
}
