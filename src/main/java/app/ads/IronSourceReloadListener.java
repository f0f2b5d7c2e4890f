package app.ads;

import android.app.Activity;

import c.f.e.o2.l;

/**
 * Attached after a show on the "ironsource" path. Both a() and a(c_2) call
 * AdManager.showInterstitialAd to start the next load; the other callbacks do nothing.
 */
public final class IronSourceReloadListener implements l {

        public final Activity activity;

        public IronSourceReloadListener(Activity activity){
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
