/*
 * Wraps an insertion-ordered, duplicate-free set of permissions; each instance owns its own set.
 */
package com.gallerex.sdk.common.permission;

import java.util.LinkedHashSet;

public final class PermissionSet
{
    public final LinkedHashSet permissions = new LinkedHashSet();
}
