/*
 * Value object that pairs a resource id with a merged flag. Its equality, hashing and text are all
 * built from both fields.
 */
package com.gallerex.sdk.presentation.common.composable;

public final class ResourceItem extends ResourceBase {
    final public int resourceId;
    final public boolean merged;
    public ResourceItem(int resourceId, boolean merged) {
        this.resourceId = resourceId;
        this.merged = merged;
    }

    @Override
    public boolean isMerged() {
        return this.merged;
    }

    @Override
    public final String toString() {
        return "Resource(resourceId=" + this.resourceId + ", merged=" + this.merged + ")";
    }

    @Override
    public final int hashCode() {
        // Example: id 7 with merged false gives 7 * 31 + Boolean.hashCode(false) = 217 + 1237 =
        // 1454.
        int result = Integer.hashCode(this.resourceId);
        return (result * 31) + Boolean.hashCode(this.merged);
    }

    @Override
    public final boolean equals(Object other) {
        // Only another ResourceItem can be equal, so a DrawableItem with identical fields compares
        // unequal.
        if (this == other) return true;
        else if (!(other instanceof ResourceItem)) {
            return false;
        }
        ResourceItem item = (ResourceItem) other;
        if (this.resourceId != item.resourceId) {
            return false;
        }
        return this.merged == item.merged;
    }
}
