package com.google.ads.consent;

/**
 * Stand-in for Google's consent SDK: hears the consent form.
 */
public interface ConsentFormListener {

    /** Loaded. */
    void a();

    /** Failed. */
    void a(String errorDescription);

    /** Opened. */
    void b();

    /** Closed with the user's choice. */
    void a(ConsentStatus consentStatus, Boolean userPrefersAdFree);
}
