/*
 * Maps a completion flag and the hasFailed field to a CompletionStatus.
 */
package com.gallerex.sdk.domain.usecase.common;

public final class CompletionChecker {
    public boolean hasFailed;

    public final CompletionStatus resolveStatus(boolean isComplete) {
        // Gives ERROR when either value is true, and FINISHED only when both are false.
        return (isComplete || this.hasFailed) ? CompletionStatus.ERROR : CompletionStatus.FINISHED;
    }

    public final boolean getHasFailed() {
        return this.hasFailed;
    }
}
