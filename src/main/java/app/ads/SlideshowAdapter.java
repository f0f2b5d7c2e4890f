/*
 * RecyclerView adapter that shows thumbnails by drawable name, plus a touch listener that reacts
 * to taps on its items. Each tap on an item opens ImageSliderFragment with the activity's
 * pageNumbers and the tapped position, and increments the shared AdManager.clickCount. Every
 * seventh tap then shows an interstitial through AdSdk or the cached AdMob ad, with a listener or
 * callback that loads the next one.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.ImageSliderFragment;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.garnorio.qualitywallpaper.R;
import com.garnorio.qualitywallpaper.activity.GalleryClickListener;

import sdk.ads.AdSdk;

import java.util.List;

public class SlideshowAdapter extends RecyclerView.Adapter<SlideshowAdapter.ThumbnailViewHolder> {

    public Context context;
    /**
     * Each value v names the drawable "b" + v. The list's size is the item count, so it must not
     * be null.
     */
    public List<Integer> imageIds;

    public class ThumbnailViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;

        public ThumbnailViewHolder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.thumbnail);
        }
    }

    public SlideshowAdapter(Context context, List<Integer> imageIds) {
        this.context = context;
        this.imageIds = imageIds;
    }

    /**
     * Đây là phương thức cần thiết của bất kỳ RecyclerView.Adapter nào. Điều này trả về số lượng mục diện trong nhóm dữ liệu bên dưới.
     */

    @Override
    public int getItemCount() {
        return imageIds.size();
    }

    @Override
    public ThumbnailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because the RecyclerView attaches item views itself.
        return new ThumbnailViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.wallpaper_item, parent, false));
    }

    /**
     * The cell at position p shows drawable "b" + imageIds.get(p).
     */
    @Override
    public void onBindViewHolder(ThumbnailViewHolder holder, int position) {
        // For imageIds [3, 12], position 1 resolves "b12" in this package; getIdentifier returns 0
        // when no drawable has that name.
        holder.thumbnail.setImageResource(context.getResources().getIdentifier("b" + imageIds.get(position), "drawable", context.getPackageName()));
    }

    /**
     * OnClickListener for RecyclerView
     */
    public interface ItemClickListener {
    }


    /**
     * Touch listener that opens the slideshow when a RecyclerView item is tapped and
     * shows an interstitial on every seventh tap.
     */

    public static class GestureTouchListener implements RecyclerView.OnItemTouchListener {

        /**
         * The tap handler casts this to GalleryClickListener, so any other ItemClickListener
         * implementation throws ClassCastException on the first tap.
         */
        public ItemClickListener listener;
        /**
         * Classifies each touch; onInterceptTouchEvent acts only when it reports true.
         */
        public GestureDetector gestureDetector;

        public GestureTouchListener(Context context, RecyclerView recyclerView, ItemClickListener listener) {

            this.listener = listener;

            gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    // Returning true makes gestureDetector.onTouchEvent return true for the
                    // finger-up of a single tap, which is the event that opens the slideshow.
                    return true;

                }

                @Override
                public void onLongPress(MotionEvent e) {
                    View view = recyclerView.findChildViewUnder(e.getX(), e.getY());
                    if (view != null && listener != null) {
                        RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(view);
                        if (viewHolder != null) {
                            viewHolder.getAdapterPosition();
                        }
                    }
                }
            });
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent e) {
            // Touches outside any item, or made while no listener is set, are passed on without
            // action.
            View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
            if (child != null && listener != null && gestureDetector.onTouchEvent(e)) {
                // Stays -1 if no view holder is found. getAdapterPosition can also give -1 for an
                // item whose position is not settled, and that value is passed to the fragment
                // unchanged.
                int position = -1;
                RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(child);
                if (viewHolder != null) {
                    position = viewHolder.getAdapterPosition();
                }

                GalleryClickListener clickListener = (GalleryClickListener) listener;
                Bundle bundle = new Bundle();
                // The whole pageNumbers collection and the tapped position go to the fragment as
                // its arguments.
                bundle.putSerializable("images", clickListener.activity.pageNumbers);
                bundle.putInt("position", position);

                // Show the slideshow dialog fragment
                ImageSliderFragment fragment = new ImageSliderFragment();
                fragment.setArguments(bundle);
                fragment.show(clickListener.activity.getSupportFragmentManager(), "slideshow");

                // Every seventh tap shows an interstitial
                Activity activity = clickListener.activity;
                // The counter is incremented before the test: starting from 0, taps 7, 14 and 21
                // leave a remainder of 0. It is static, so it carries across screens for the life
                // of the process.
                if (++AdManager.clickCount % 7 == 0) {
                    if (activity.getResources().getString(R.string.network).equalsIgnoreCase("ironsource")) {
                        // If AdSdk has an interstitial ready, it is shown,
                        // IronSourceReloadListener is set to reload through
                        // AdManager.showInterstitialAd, and the next load starts. Otherwise this
                        // tap only starts a load and shows nothing.
                        if (AdSdk.isInterstitialReady()) {
                            AdSdk.showInterstitial();
                            AdSdk.setInterstitialListener(new IronSourceReloadListener(activity));
                            AdSdk.loadInterstitial();
                        } else {
                            AdManager.showInterstitialAd(activity);
                        }
                    } else {
                        // Only an ad already cached by an earlier load is shown; if none is
                        // cached, this seventh tap passes without an ad and starts no load.
                        InterstitialAd interstitialAd = AdManager.interstitialAd;
                        if (interstitialAd != null) {
                            interstitialAd.show(activity);
                            // ReloadOnDismissCallback clears the field and loads the next ad when
                            // this one is dismissed.
                            AdManager.interstitialAd.setFullScreenContentCallback(new ReloadOnDismissCallback(activity));
                        }
                    }
                }
            }
            // Returning false never claims the gesture, so the RecyclerView keeps scrolling and
            // its items still receive the touch.
            return false;

        }

        @Override
        public void onTouchEvent(RecyclerView recyclerView, MotionEvent e) {

        }


        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

        }
    }
}
