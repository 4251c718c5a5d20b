/*
 * Combines a list's hash with a seed as prime × (list.hashCode() + seed); for example, 31 × (10 +
 * 3) = 403.
 */
package com.gallerex.sdk.data.local.model;

import java.util.List;

public abstract class ListHashes
{
    public static int combineHash(List list, int seed, int prime)
    {
        return prime * (list.hashCode() + seed);
    }
}
