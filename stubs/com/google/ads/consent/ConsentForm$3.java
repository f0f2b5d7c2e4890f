package com.google.ads.consent;

import android.content.DialogInterface;

/**
 * Stand-in for Google's consent SDK: tells the form's listener that its dialog opened.
 */
public final class ConsentForm$3 implements DialogInterface.OnShowListener {

    public final ConsentForm form;

    public ConsentForm$3(ConsentForm form) {
        this.form = form;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        form.listener.b();
    }
}
