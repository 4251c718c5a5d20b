/*
 * A ResourceSource that holds an int resource id and a merged flag; it has the same shape as
 * DrawableItem but is a separate type, so the two never compare equal.
 */
package com.gallerex.sdk.presentation.common.composable;

public final class ResourceItem extends ResourceSource {
    public final boolean merged;
    public final int resourceId;

    public ResourceItem(int i, boolean merged) {
        this.resourceId = i;
        this.merged = merged;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ResourceItem)) {
            return false;
        }
        ResourceItem resourceItem = (ResourceItem) obj;
        return this.resourceId == resourceItem.resourceId && this.merged == resourceItem.merged;
    }

    public int hashCode() {
        // For example, resource id 2 with merged true hashes to 2*31+1231 = 1293.
        return (Integer.hashCode(this.resourceId) * 31) + Boolean.hashCode(this.merged);
    }

    public String toString() {
        // The text prints the label Resource, not the class name.
        return "Resource(resourceId=" + this.resourceId + ", merged=" + this.merged + ")";
    }

    @Override // com.gallerex.sdk.presentation.common.composable.ResourceSource
    public boolean isMerged() {
        return this.merged;
    }
}
