/*
 * Keeps the MainActivity it was built with, so the gallery grid's SlideshowAdapter item clicks can
 * act on it.
 */
package com.garnorio.qualitywallpaper.activity;

import app.ads.SlideshowAdapter;

/**
 * The gallery's item click listener: the tap handler opens the slideshow on its activity.
 */
public final class GalleryClickListener implements SlideshowAdapter.ItemClickListener {

    public final MainActivity activity;

    public GalleryClickListener(MainActivity activity) {
        this.activity = activity;
    }
}
