/*
 * Checks the ad side of the app under Robolectric: the consent form reached at startup and from
 * the menu, the personalization flag on each banner a choice loads, the chaining of the search
 * request builder, and how WebViewHelper sets up and wraps a WebView. The consent tests rely on
 * Screens.gallery clearing AdManager's statics. They also rely on choose to drive the form by
 * hand: it ends the page load, waits for the dialog, then follows a consent link.
 */
package com.garnorio.qualitywallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import app.ads.AdManager;
import app.webview.WebViewHelper;

import com.garnorio.qualitywallpaper.activity.MainActivity;
import com.google.ads.consent.ConsentForm;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.mediation.NetworkExtras;
import com.google.android.gms.ads.mediation.customevent.CustomEvent;
import com.google.android.gms.ads.search.zzc;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    private static ViewGroup banners(MainActivity main) {
        return main.findViewById(R.id.bannerContainer);
    }

    /** Whether the last banner asks for non-personalized ads. */
    private static boolean lastBannerNpa(MainActivity main) {
        ViewGroup banners = banners(main);
        // Each choice that loads ads adds a banner, so the last child carries the latest request;
        // a missing AdMob extras bundle reads as personalized.
        Bundle extras = ((AdView) banners.getChildAt(banners.getChildCount() - 1)).request.getNetworkExtrasBundle(AdMobAdapter.class);
        return extras != null && "1".equals(extras.getString("npa"));
    }

    /** Loads the page of the form that AdManager keeps and takes the user's choice link. */
    private static void choose(String choice) {
        // AdManager keeps the open form in a static, so the test needs one to have been built.
        ConsentForm form = AdManager.consentForm;
        String page = shadowOf(form.webView).getLastLoadedUrl();
        assertEquals("file:///android_asset/consentform.html", page);
        // The page loads: the engine says so to the form's client.
        WebViewClient client = shadowOf(form.webView).getWebViewClient();
        client.onPageFinished(form.webView, page);
        // Idling lets the form's posted work run so its dialog can show.
        Screens.idle(10);
        assertTrue(form.dialog.isShowing());
        assertTrue(client.shouldOverrideUrlLoading(form.webView, "consent://" + choice));
        assertFalse(form.dialog.isShowing());
    }

    @Test
    public void consentAtStartAsksUnknownUsersAndKeepsTheirChoice() {
        MainActivity main = Screens.gallery();
        // Unknown in the EEA: non-personalized ads at once, then the form.
        assertEquals(1, banners(main).getChildCount());
        assertTrue(lastBannerNpa(main));
        choose("PERSONALIZED");
        assertTrue(ShadowLog.getLogsForTag(AdManager.logTag).stream().anyMatch(l -> l.msg.endsWith("onConsentFormOpened")));
        // A personalized choice loads a second banner without the npa flag.
        assertEquals(2, banners(main).getChildCount());
        assertFalse(lastBannerNpa(main));

        // A new screen in the same test keeps the stored choice: one personalized banner and no
        // form, since gallery cleared the static form first.
        MainActivity again = Screens.gallery();
        assertEquals(1, banners(again).getChildCount());
        assertFalse(lastBannerNpa(again));
        assertNull(AdManager.consentForm);
    }

    @Test
    public void consentFromMenuLoadsWhatTheChoiceAllows() {
        MainActivity main = Screens.gallery();
        // AD_FREE loads nothing more, so the startup banner stays the only one.
        choose("AD_FREE");
        assertEquals(1, banners(main).getChildCount());

        // The menu's GDPR item opens the form again.
        main.onOptionsItemSelected(new RoboMenuItem(R.id.gdpr_app));
        choose("NON_PERSONALIZED");
        assertEquals(2, banners(main).getChildCount());
        assertTrue(lastBannerNpa(main));
        // Idling lets the new banner's request end; the "No fill." line in the mediation log shows
        // that it went out.
        Screens.idle(100);
        assertTrue(ShadowLog.getLogsForTag("Mediation").stream().anyMatch(l -> l.msg.equals("No fill.")));
    }

    /**
     * A CustomEvent type whose class name keys the custom-event extras below.
     */
    public static class Event implements CustomEvent {
    }

    @Test
    public void searchRequestSettersChain() {
        Bundle custom = new Bundle(), adapter = new Bundle();
        NetworkExtras extras = new NetworkExtras() {
        };
        zzc builder = new zzc();
        // Each setter returns the same builder, so the calls chain.
        assertSame(builder, builder.zzc(Event.class, custom).zza(extras).zzb(AdMobAdapter.class, adapter).zzd("sunset"));
        // Each argument is kept unchanged; the bundles are stored under the class name they were
        // given with.
        assertSame(custom, builder.a.c.getBundle(Event.class.getName()));
        assertSame(extras, builder.a.d.get(0));
        assertSame(adapter, builder.a.b.getBundle(AdMobAdapter.class.getName()));
        assertEquals("sunset", builder.b);
    }

    @Test
    public void webViewHelperConfiguresAndWraps() {
        WebView webView = new WebView(RuntimeEnvironment.getApplication());
        // configure turns on overview mode, wide viewport, JavaScript and DOM storage, and hides
        // both scrollbars.
        WebViewHelper.configure(webView);
        WebSettings settings = webView.getSettings();
        assertTrue(settings.getLoadWithOverviewMode() && settings.getUseWideViewPort());
        assertTrue(settings.getJavaScriptEnabled() && settings.getDomStorageEnabled());
        assertFalse(webView.isVerticalScrollBarEnabled() || webView.isHorizontalScrollBarEnabled());

        // buildLayout gives two children: a hidden first one, and a second one that holds the
        // WebView and has layout params set.
        FrameLayout layout = WebViewHelper.buildLayout(RuntimeEnvironment.getApplication(), webView);
        assertEquals(2, layout.getChildCount());
        assertEquals(View.GONE, layout.getChildAt(0).getVisibility());
        assertSame(layout.getChildAt(1), webView.getParent());
        assertNotNull(layout.getChildAt(1).getLayoutParams());
    }
}
