/*
 * Unlike the SDK's form, which rejects a null privacy URL with IllegalArgumentException, this one
 * checks nothing and never uses the builder's URL or ad options.
 */
package com.google.ads.consent;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.net.URL;

/**
 * Stand-in for Google's consent SDK: the consent form, a page in a full-screen dialog. The page's
 * links "consent://PERSONALIZED", "consent://NON_PERSONALIZED" and "consent://AD_FREE" carry the
 * user's choice; this form records it and closes. It contacts no server.
 */
public class ConsentForm {

    public enum LoadState { NOT_READY, LOADING, LOADED }

    public final Context context;
    public final ConsentFormListener listener;
    public LoadState loadState = LoadState.NOT_READY;
    public final Dialog dialog;
    public final WebView webView;

    /** The second argument is not used. */
    public ConsentForm(Builder builder, Object unused) {
        context = builder.context;
        listener = builder.listener;
        webView = new WebView(context);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                loadState = LoadState.LOADED;
                listener.a();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Uri uri = Uri.parse(url);
                if (!"consent".equals(uri.getScheme())) {
                    return false;
                }
                boolean adFree = "AD_FREE".equals(uri.getHost());
                ConsentStatus status = adFree ? ConsentStatus.UNKNOWN : ConsentStatus.valueOf(uri.getHost());
                ConsentInformation.a(context).setConsentStatus(status);
                dialog.dismiss();
                listener.a(status, adFree);
                return true;
            }
        });
        dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setContentView(webView);
    }

    public static class Builder {

        public final Context context;
        public final URL privacyUrl;
        public ConsentFormListener listener;
        public boolean personalizedAdsOption;
        public boolean nonPersonalizedAdsOption;

        public Builder(Context context, URL privacyUrl) {
            this.context = context;
            this.privacyUrl = privacyUrl;
        }
    }
}
