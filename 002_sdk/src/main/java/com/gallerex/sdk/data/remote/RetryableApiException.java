/*
 * Checked exception that carries an error message and a nullable retry delay in seconds.
 */
package com.gallerex.sdk.data.remote;

public final class RetryableApiException extends Exception {
    public final String errorMessage;
    public final Long retryAfterSeconds;

    public RetryableApiException(String errorMessage, Long retryAfterSeconds) {
        super(errorMessage);
        this.errorMessage = errorMessage;
        this.retryAfterSeconds = retryAfterSeconds;
    }

    @Override // java.lang.Throwable
    public final String getMessage() {
        return this.errorMessage;
    }
}
