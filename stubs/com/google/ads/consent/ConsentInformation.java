package com.google.ads.consent;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

/**
 * Stand-in for Google's consent SDK: the consent state of this device, one per app, kept in its
 * preferences. It contacts no server, so it cannot locate the device and answers as for one in
 * the EEA.
 */
public class ConsentInformation {

    private static ConsentInformation instance;

    public final Context context;
    public final SharedPreferences preferences;
    /** The answers of d(), e() and f(). */
    public boolean inEeaOrUnknown = true;
    public boolean taggedUnderAge = false;
    public boolean testDevice = false;

    private ConsentInformation(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences("consent", Context.MODE_PRIVATE);
    }

    public static synchronized ConsentInformation a(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new ConsentInformation(context.getApplicationContext());
        }
        return instance;
    }

    /** This device's hashed id. */
    public String b() {
        String id = String.valueOf(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(id.getBytes());
            return String.format("%032X", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            return id;
        }
    }

    /** Whether the request comes from the EEA or from an unknown place. */
    public boolean d() {
        return inEeaOrUnknown;
    }

    /** Whether the user is tagged under the age of consent. */
    public boolean e() {
        return taggedUnderAge;
    }

    /** Whether this is a test device. */
    public boolean f() {
        return testDevice;
    }

    public ConsentStatus getConsentStatus() {
        return ConsentStatus.valueOf(preferences.getString("status", ConsentStatus.UNKNOWN.name()));
    }

    public void setConsentStatus(ConsentStatus status) {
        preferences.edit().putString("status", status.name()).apply();
    }

    /** Contacts nothing: reports the kept status on the main thread. */
    public static class ConsentInfoUpdateTask {

        public final ConsentInformation info;
        public final ConsentInfoUpdateListener listener;

        /**
         * The url and publisher ids are ignored, while the SDK's task sends them in its status
         * request.
         */
        public ConsentInfoUpdateTask(String url, ConsentInformation info, List<String> publisherIds, ConsentInfoUpdateListener listener) {
            this.info = info;
            this.listener = listener;
        }

        public void execute(Void... params) {
            // This never reports a failure, while the SDK's task reports one when its request
            // fails.
            new Handler(Looper.getMainLooper()).post(() -> listener.a(info.getConsentStatus()));
        }
    }
}
