/*
 * Holds one SecureRandom instance in a static field, shared by every caller in the process.
 */
package com.gallerex.sdk.common.crypto;

import java.security.SecureRandom;

public abstract class SecureRandoms
{
    public static final SecureRandom secureRandom = new SecureRandom();
}
