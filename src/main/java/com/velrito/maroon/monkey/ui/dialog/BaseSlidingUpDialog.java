/*
 * Pins the dialog's window to the bottom of the screen when it is created, and each time it starts
 * slides the content view up into place over 250 ms. The TranslateAnimation begins one full own
 * height below the final position, since a RELATIVE_TO_SELF value of 1 means the view's own
 * height, and ends at offset zero.
 */
package com.velrito.maroon.monkey.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * BaseDialog placed at the bottom edge, full width, sliding up when shown.
 */
public abstract class BaseSlidingUpDialog extends BaseDialog {

    protected BaseSlidingUpDialog(Context context) {
        super(context, false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.BOTTOM);
    }

    @Override
    protected void onStart() {
        super.onStart();
        View content = findViewById(android.R.id.content);
        Animation slideUp = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f);
        slideUp.setDuration(250);
        content.startAnimation(slideUp);
    }
}
