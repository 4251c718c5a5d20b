/*
 * Holds process-wide static state: one shared PermissionSet and an insertion-ordered,
 * duplicate-free set of listeners.
 */
package com.gallerex.sdk.common.permission;

import java.util.LinkedHashSet;

public abstract class PermissionStore
{
    public static final PermissionSet permissionSet = new PermissionSet();
    public static final LinkedHashSet listeners = new LinkedHashSet();
}
