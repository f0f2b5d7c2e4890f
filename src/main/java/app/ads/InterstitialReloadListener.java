package app.ads;

import android.app.Activity;

import c.f.e.o2.l;

/**
 * Behaves like IronSourceReloadListener: a() and a(c_2) call AdManager.showInterstitialAd to load
 * again, and the remaining callbacks are empty.
 */
public final class InterstitialReloadListener implements l {

        public final Activity activity;

        public InterstitialReloadListener(Activity activity){
            this.activity = activity;
        }

        @Override
        public void a() {
            //Gọi lại đăng ký ở đây để tải lại đối tượng
            AdManager.showInterstitialAd(activity);
        }

        @Override
        public void a(c.f.e.m2.c_2 error) {
            //Gọi lại đăng ký ở đây để tải lại đối tượng
            AdManager.showInterstitialAd(activity);
        }

        @Override
        public void b() {

        }

        @Override
        public void b(c.f.e.m2.c_2 error) {

        }

        @Override
        public void c() {

        }

        @Override
        public void d() {

        }

        @Override
        public void e() {
        }
    }
