/*
 * Keeps one static, insertion-ordered, duplicate-free set of pending permissions, shared across
 * the process.
 */
package com.gallerex.sdk.common.permission;

import java.util.LinkedHashSet;

public abstract class PermissionRegistry
{
    public static final LinkedHashSet pendingPermissions = new LinkedHashSet();
}
