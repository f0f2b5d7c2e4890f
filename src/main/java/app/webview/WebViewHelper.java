/*
 * Stateless static helpers for hosting a WebView: configure sets fit-to-width layout, scripting,
 * pop-up windows, storage and media playback on a given WebView, and buildLayout wraps any view in
 * a full-size frame hierarchy and returns its root.
 */
package app.webview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import sdk.ads.AdSdk;

public class WebViewHelper {

    public static void configure(WebView webView) {
        final WebSettings settings = webView.getSettings();
        // With the wide viewport below, pages lay out at their declared width and are zoomed out
        // to fit the screen.
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);

        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);

        settings.setAllowFileAccess(true);
        settings.setBuiltInZoomControls(false);
        settings.setJavaScriptEnabled(true);
        // With both window flags on, window.open from script becomes a new-window request to the
        // WebChromeClient.
        settings.setSupportMultipleWindows(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setGeolocationEnabled(true);
        settings.setGeolocationDatabasePath("/data/data/org.itri.html5webview/databases/");
        settings.setDomStorageEnabled(true);
        // These setters came in later API levels (11 and 17); on older devices the missing-method
        // error is caught and logged under tag "g", keeping the settings above.
        try {
            settings.setDisplayZoomControls(false);
            settings.setMediaPlaybackRequiresUserGesture(false);
        } catch (Throwable t) {
            AdSdk.log("g", "setWebSettings - " + t.toString());
        }
    }

    public static FrameLayout buildLayout(Context context, View webview) {

        FrameLayout.LayoutParams coverParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        FrameLayout contentView = new FrameLayout(context);
        FrameLayout browserFrameLayout = new FrameLayout(context);
        browserFrameLayout.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // GONE takes no space until a caller shows it; added first, so the web view placeholder
        // draws above it.
        browserFrameLayout.setVisibility(View.GONE);
        FrameLayout webViewPlaceHolder = new FrameLayout(context);
        webViewPlaceHolder.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // webview must not already have a parent, or addView throws IllegalStateException.
        webViewPlaceHolder.addView(webview);
        contentView.addView(browserFrameLayout, coverParams);
        contentView.addView(webViewPlaceHolder);
        return contentView;
    }
}
