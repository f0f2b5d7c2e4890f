/*
 * Full-screen dialog that pages through bundled wallpaper drawables and lets the user share, save
 * or set the current one as wallpaper. onCreateView reads the image list and start position from
 * the arguments, gives the pager an ImagePagerAdapter that decodes each page through loadBitmap,
 * and attaches one click listener to all three action buttons. Each button writes the current page
 * to a file under DCIM/NewFolder and registers it with the media scanner, then either opens a
 * chooser or shows a toast. Page changes bump a static AdManager counter that periodically
 * triggers an interstitial, and button taps end with a call to
 * AdManager.showInterstitialWithDialog.
 */
package app.ui;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.ads.AdManager;
import app.ads.DialogAdLoadCallback;
import app.ads.InterstitialReloadListener;
import app.wallpaper.lib.ui.AdHelper;

import com.github.clans.fab.FloatingActionButton;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.garnorio.qualitywallpaper.R;

import dmax.spotsdialog.SpotsProgressDialog;

import sdk.ads.AdSdk;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * Must be created with an arguments bundle holding "images" (a serializable ArrayList<Integer>)
 * and "position"; onCreateView reads both without null checks.
 */
public class ImageSliderFragment extends DialogFragment {
    public ViewPager viewPager;
    public FloatingActionButton shareButton;
    public FloatingActionButton saveButton;
    public FloatingActionButton setAsButton;
    /**
     * Index of the page shown first; overwritten by the "position" argument in onCreateView.
     */
    public int position = 0;
    /**
     * Only its size reaches the pager: page n shows drawable b(n+1), not the value stored at index
     * n.
     */
    public ArrayList<Integer> images;
    public AlertDialog progressDialog;
    public ImagePagerAdapter adapter;


    /**
     * Loads drawable "b" + number, so number 3 gives b3. Callers pass page index + 1, so page 0
     * maps to b1. inScaled false keeps the resource's stored pixel size instead of scaling for
     * screen density.
     */
    public Bitmap loadBitmap(int number) {

        // getIdentifier returns 0 when this package has no drawable named b<number>.
        int id = getResources().getIdentifier("b" + number, "drawable", getActivity().getPackageName());
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inScaled = false;
        options.inDither = false;
        // ARGB_8888 keeps 4 bytes per pixel, so a 1080 x 1920 image decodes to 8,294,400 bytes
        // (about 8 MB); each page and each button press decodes its own copy.
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), id, options);
        return bitmap;
    }

    public ImageSliderFragment() {
    }

    public final void shareImage(File file) {
        Uri uri;

        if (Build.VERSION.SDK_INT > 23) {
            uri = FileProvider.getUriForFile(getContext(), "com.garnorio.qualitywallpaper.provider", file);
        } else {
            uri = Uri.fromFile(file);
        }




        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setDataAndType(uri, "image/*");
        intent.putExtra(Intent.EXTRA_SUBJECT, "");
        // The text extra carries a Play Store link built from this app's package name.
        intent.putExtra(Intent.EXTRA_TEXT,"http://play.google.com/store/apps/details?" + "id=" + getActivity().getPackageName());
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // Lets the receiving app read the content URI without holding storage permission itself.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);


        // Request code 300 comes back to onActivityResult, which does nothing with it.
        startActivityForResult(Intent.createChooser(intent, getResources().getString(R.string.share_image)), 300);
    }

    public ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int pos) {

            Activity activity = requireActivity();

            // every 14th page change shows an interstitial
            if (++AdManager.requestCount % 14 == 0) {
                SpotsProgressDialog progressDialog = new SpotsProgressDialog(activity, R.style.Custom);
                progressDialog.setCancelable(false);
                progressDialog.setCancelable(false);
                progressDialog.setCanceledOnTouchOutside(false);
                // The spinner covers the screen while an ad is fetched and cannot be dismissed by
                // touch or back.
                progressDialog.show();
                // The ad network is picked by the string resource "network", compared without
                // regard to case.
                if (activity.getResources().getString(R.string.network).equalsIgnoreCase("ironsource")) {
                    // This branch either shows a ready ad or hands off at once, so the spinner is
                    // closed before either.
                    progressDialog.dismiss();
                    if (AdSdk.isInterstitialReady()) {
                        AdSdk.showInterstitial();
                        // The listener is set and loadInterstitial called right after showing,
                        // preparing the next ad.
                        AdSdk.setInterstitialListener(new InterstitialReloadListener(activity));
                        AdSdk.loadInterstitial();
                    } else {

                        // Fallback when AdSdk has no interstitial ready.
                        AdManager.showInterstitialAd(activity);
                    }
                } else {
                    AdRequest adRequest = new AdRequest.Builder().build();
                    // The spinner stays showing here and is handed to DialogAdLoadCallback
                    // together with the activity, which receives the load result.
                    InterstitialAd.load(activity, activity.getResources().getString(R.string.interstial_id_admob), adRequest, new DialogAdLoadCallback(progressDialog, activity));
                }
            }


            Integer image = images.get(pos);

        }

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }
    };

    /**
     * Inner class, so it reads the fragment's images and loadBitmap; its inflater field must be
     * set before the adapter is given to the pager.
     */
    public class ImagePagerAdapter extends PagerAdapter {

        public LayoutInflater inflater;

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Inflated without attaching, then added by hand so the pager owns the view.
            ImageView page = (ImageView) inflater.inflate(R.layout.slider_page, container, false);
            // Page index 0 decodes b1, index 4 decodes b5.
            page.setImageBitmap(loadBitmap(position + 1));
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the same view object that instantiateItem returned.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The page view doubles as the key object, so an identity comparison suffices.
            return view == object;
        }


    }

    public AdHelper adHelper;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_image_slider, container,
                false);

        progressDialog = new SpotsProgressDialog(getActivity(), R.style.Custom);


        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
            }
        });
        viewPager = v.findViewById(R.id.viewpager);
        shareButton = v.findViewById(R.id.share);
        saveButton = v.findViewById(R.id.save);
        setAsButton = v.findViewById(R.id.set_as);

        // One listener serves all three buttons and tells them apart by view id.
        shareButton.setOnClickListener(actionClickListener);
        saveButton.setOnClickListener(actionClickListener);
        setAsButton.setOnClickListener(actionClickListener);

        Bundle bundle = getArguments();
        // Unchecked cast: the bundle must hold an ArrayList of Integer under "images".
        images = (ArrayList<Integer>) bundle.getSerializable("images");
        position = bundle.getInt("position");

        adapter = new ImagePagerAdapter();
        adapter.inflater = inflater;
        // Comes after the inflater is set, since the pager may ask for pages as soon as it has an
        // adapter.
        viewPager.setAdapter(adapter);


        viewPager.addOnPageChangeListener(pageChangeListener);

        // The banner is placed using the inflated root v, so this must follow inflation.
        AdManager.showBannerAdInView(requireActivity(), v);

        // displaying selected image first
        viewPager.setCurrentItem(position, false);

        int pos = position;


        // position must be a valid index into images, or get throws IndexOutOfBoundsException.
        Integer image = images.get(pos);

        adHelper = new AdHelper(getActivity());
        adHelper.init();

        // Each read below falls back to "No name defined" when its key is missing from the
        // "Ads_File" preferences.
        SharedPreferences sharedPref = getActivity().getSharedPreferences("Ads_File",
                Context.MODE_PRIVATE);

        String Abanner = sharedPref.getString("ABanner", "No name defined");
        String Ainter = sharedPref.getString("AInterstitial", "No name defined");
        String AppId = sharedPref.getString("AppID", "No name defined");
        return v;
    }

    /**
     * setStyle only takes effect when called before the dialog is built, which is why it sits in
     * onCreate.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // normal dialog style with a full-screen theme
        setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);

    }

    /**
     * Results from the share chooser (300) and the set-as chooser (200) arrive here and are
     * ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }


    /**
     * Every branch needs WRITE_EXTERNAL_STORAGE; without it a tap only requests the permission
     * under code 0, and the user must tap again once it is granted.
     */
    public View.OnClickListener actionClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            File file = null;

            switch (v.getId()) {

                case R.id.share:
                    if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
                    } else {

                        Toast.makeText(getActivity(), getResources().getString(R.string.wait_plz), Toast.LENGTH_SHORT).show();
                        // Adding 1 matches loadBitmap's naming, so the page currently on screen is
                        // the one exported.
                        Bitmap icon = loadBitmap(viewPager.getCurrentItem() + 1);

                        try {
                            File mediaStorageDir = Environment
                                    .getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM + "/" + "NewFolder" + "/");
                            mediaStorageDir.mkdirs();
                            // A fixed name, so each share replaces the previous temporary file
                            // instead of adding copies.
                            File f = new File(mediaStorageDir, "Newsharetemp" + ".png");


                            if (f.exists()) {
                                f.delete();
                            }

                            file = new File(mediaStorageDir, "Newsharetemp" + ".png");
                            FileOutputStream out = new FileOutputStream(file);
                            // PNG is lossless, so the quality value 100 has no effect.
                            icon.compress(Bitmap.CompressFormat.PNG, 100, out);
                            out.flush();
                            out.close();

                            // Registers the file with the media store so galleries list it; the
                            // completion callback does nothing.
                            MediaScannerConnection.scanFile(getContext(),
                                    new String[]{
                                            file.toString()}, null,
                                    new MediaScannerConnection.OnScanCompletedListener() {

                                        public void onScanCompleted(
                                                String path, Uri uri) {
                                        }
                                    });
                            // The chooser opens right after scanFile returns, without waiting for
                            // the scan to finish.
                            shareImage(file);

                        } catch (Throwable e) {
                            // Any failure, such as an I/O error or running out of memory while
                            // encoding, is only printed; no chooser opens and no message is shown.
                            e.printStackTrace();
                        }
                    }
                    // Leads to the interstitial call after the switch, also when a permission
                    // request was all that happened.
                    break;
                case R.id.set_as:

                    if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
                    } else {

                        Toast.makeText(getActivity(), getResources().getString(R.string.wait_plz), Toast.LENGTH_SHORT).show();

                        Bitmap icon = loadBitmap(viewPager.getCurrentItem() + 1);
                        try {
                            File mediaStorageDir = Environment
                                    .getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM + "/" + "NewFolder" + "/");
                            mediaStorageDir.mkdirs();
                            File f = new File(mediaStorageDir, "Newwalltemp"
                                    + ".jpg");
                            if (f.exists()) {
                                f.delete();
                            }
                            file = new File(mediaStorageDir, "Newwalltemp"
                                    + ".jpg");
                            FileOutputStream out = new FileOutputStream(file);
                            // JPEG at quality 100, so the set-as copy is lossy but close to full
                            // quality.
                            icon.compress(Bitmap.CompressFormat.JPEG, 100, out);
                            out.flush();
                            out.close();
                            MediaScannerConnection.scanFile(getContext(),
                                    new String[]{
                                            file.toString()}, null,
                                    new MediaScannerConnection.OnScanCompletedListener() {

                                        public void onScanCompleted(
                                                String path, Uri uri) {
                                        }
                                    });
                        } catch (Throwable e) {
                            // break here leaves the switch, so the interstitial call below still
                            // runs.
                            e.printStackTrace();
                            // Nothing to offer: the file is missing or partly written.
                            break;
                        }

                        Intent intent;
                        // Both branches build the same ACTION_ATTACH_DATA intent and differ only
                        // in the URI scheme, for the same API 24 reason as in shareImage.
                        if (android.os.Build.VERSION.SDK_INT > 23) {

                            Uri data = FileProvider.getUriForFile(getContext(), "com.garnorio.qualitywallpaper.provider", file);

                            intent = new Intent(Intent.ACTION_ATTACH_DATA);
                            intent.setDataAndType(data, "image/jpg");
                            intent.putExtra("mimeType", "image/jpg");
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        } else {
                            Uri data = Uri.fromFile(file);
                            intent = new Intent(Intent.ACTION_ATTACH_DATA);
                            intent.setDataAndType(data, "image/jpg");
                            intent.putExtra("mimeType", "image/jpg");
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        }
                        // The chooser has an empty title; its result arrives under code 200.
                        startActivityForResult(Intent.createChooser(intent, ""), 200);
                    }
                    break;
                case R.id.save:

                    if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
                        // Unlike share and set-as, return here skips the interstitial after a
                        // permission request.
                        return;
                    } else {

                        Toast.makeText(getActivity(), getResources().getString(R.string.wait_plz), Toast.LENGTH_SHORT).show();
                        Bitmap icon = loadBitmap(viewPager.getCurrentItem() + 1);
                        // Same 1-based number as the bitmap, so page 0 is written as a1.png.
                        int pos = viewPager.getCurrentItem() + 1;


                        saveImage(icon, pos);
                    }
                    break;
                default:
                    // Unknown ids return before the interstitial call.
                    return;

            }

            // Reached by share and set-as in every case, and by save only after a save attempt.
            AdManager.showInterstitialWithDialog(requireActivity());

        }
    };

    /**
     * Writes the bitmap as DCIM/NewFolder/a<pos>.png, replacing any earlier file with that name.
     * The toast is shown only when the write succeeded.
     */
    private void saveImage(Bitmap icon, int pos) {


        try {
            String sdcardpath = Environment.DIRECTORY_DCIM;

            File mediaStorageDir = Environment
                    .getExternalStoragePublicDirectory(sdcardpath + "/" + "NewFolder" + "/");
            mediaStorageDir.mkdirs();
            File f = new File(mediaStorageDir, "a" + pos + ".png");
            if (f.exists()) {
                f.delete();

            }
            File fdc = new File(mediaStorageDir, "a" + pos + ".png");
            FileOutputStream out = new FileOutputStream(fdc);
            icon.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();
            MediaScannerConnection.scanFile(getActivity(),
                    new String[]{
                            fdc.toString()}, null,
                    new MediaScannerConnection.OnScanCompletedListener() {

                        public void onScanCompleted(
                                String path, Uri uri) {
                        }
                    });
        } catch (Throwable e) {
            e.printStackTrace();
            return;
        }

        Toast.makeText(getActivity(), getResources().getString(R.string.saved), Toast.LENGTH_SHORT).show();

    }

    /**
     * Code 0 matches the requests made by the action buttons. If write permission is still not
     * granted, read permission is requested under code 1, so its result does not ask again.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // grantResults is not read; the current permission state is checked directly instead.
        if (requestCode == 0) {
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
            }
        }
    }
}
