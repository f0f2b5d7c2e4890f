package com.google.ads.consent;

/**
 * Stand-in for Google's consent SDK: hears the result of a consent status request.
 */
public interface ConsentInfoUpdateListener {

    /** The status is known. */
    void a(ConsentStatus consentStatus);

    /** The request failed. */
    void a(String errorDescription);
}
