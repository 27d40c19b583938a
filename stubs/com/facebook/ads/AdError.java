/* Stand-in for the Facebook Audience Network SDK: a plain, offline ad service for this app. */
package com.facebook.ads;

/**
 * Keeps only a message, with no error code.
 */
public class AdError {
    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    public String getErrorMessage() {
        return message;
    }
}
