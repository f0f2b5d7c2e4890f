package com.garnorio.qualitywallpaper.activity;

import app.ads.SlideshowAdapter;

/**
 * The gallery's item click listener: the tap handler opens the slideshow on this$0.
 */
public final class MainActivity$b implements SlideshowAdapter.ItemClickListener {

    public final MainActivity this$0;

    public MainActivity$b(MainActivity this$0) {
        this.this$0 = this$0;
    }
}
