/*
 * A DrawableSource that holds an int resource id and a merged flag; both values decide equality
 * and hashing.
 */
package com.gallerex.sdk.presentation.common.composable;

public final class DrawableItem extends DrawableSource {
    public final boolean merged;
    public final int resourceId;

    public DrawableItem(int i, boolean merged) {
        this.resourceId = i;
        this.merged = merged;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DrawableItem)) {
            return false;
        }
        DrawableItem drawableItem = (DrawableItem) obj;
        return this.resourceId == drawableItem.resourceId && this.merged == drawableItem.merged;
    }

    public int hashCode() {
        // For example, resource id 5 with merged false hashes to 5*31+1237 = 1392.
        return (Integer.hashCode(this.resourceId) * 31) + Boolean.hashCode(this.merged);
    }

    public String toString() {
        // The text prints the label Drawable, not the class name, so log readers should search for
        // that label.
        return "Drawable(resourceId=" + this.resourceId + ", merged=" + this.merged + ")";
    }

    @Override // com.gallerex.sdk.presentation.common.composable.DrawableSource
    public boolean isMerged() {
        return this.merged;
    }
}
