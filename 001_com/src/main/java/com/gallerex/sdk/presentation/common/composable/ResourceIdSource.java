/*
 * Immutable ResourceSource holding an integer resource id and a merged flag. Equality requires
 * this exact class, so it never equals a DrawableResourceSource with the same values.
 */
package com.gallerex.sdk.presentation.common.composable;

public final class ResourceIdSource extends ResourceSource {
    public final int resourceId;
    public final boolean merged;

    public ResourceIdSource(int resourceId, boolean merged) {
        this.resourceId = resourceId;
        this.merged = merged;
    }

    @Override
    public final boolean isMerged() {
        return this.merged;
    }

    @Override
    public final String toString() {
        return "Resource(resourceId=" + this.resourceId + ", merged=" + this.merged + ")";
    }

    @Override
    public final int hashCode() {
        // Same scheme as the drawable variant. For example, id 5 with merged false gives 5*31 +
        // 1237 = 1392.
        return Boolean.hashCode(this.merged) + (Integer.hashCode(this.resourceId) * 31);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ResourceIdSource)) {
            return false;
        }
        ResourceIdSource resourceIdSource = (ResourceIdSource) obj;
        // Both id and merged flag must match for two instances to be equal.
        return this.resourceId == resourceIdSource.resourceId && this.merged == resourceIdSource.merged;
    }
}
