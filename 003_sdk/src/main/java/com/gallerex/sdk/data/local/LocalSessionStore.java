/*
 * Holds the current authorization credentials along with a token, so that a reset applies only
 * while the caller's token still matches.
 */
package com.gallerex.sdk.data.local;

import com.gallerex.sdk.data.local.model.AuthorizationCredentials;

public final class LocalSessionStore implements AuthorizationInfo
{
    public volatile AuthorizationCredentials state = new AuthorizationCredentials();
    public long counter;
    public volatile long token;

    /**
     * Being synchronized makes the compare and reset one step against other synchronized callers.
     * A stale token returns without changing anything.
     */
    public final synchronized void resetIfMatching(long expectedToken)
    {
        if(expectedToken != token)
        {
            return;
        }
        state = new AuthorizationCredentials();
        token = 0L;
    }

    /**
     * Reads the client id from the credentials current at call time; after a reset these are fresh
     * AuthorizationCredentials.
     */
    public final String getSessionId()
    {
        return state.getClientId();
    }
}
