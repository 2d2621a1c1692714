/*
 * Overlays a small skip label on the top-end corner of the foreground activity's content while an
 * ad is shown. createSkipView builds a new RelativeLayout holding one styled TextView and keeps it
 * in the static mRl, so the next call can empty the previous layout first. It attaches the layout
 * through getActivity, which finds an unpaused activity by reflecting over the framework's
 * ActivityThread records rather than using the activity passed in. For reward ads the label
 * finishes that found activity when tapped; otherwise it only shows text formatted with the fixed
 * number 11.
 */
package com.velrito.maroon.monkey.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.velrito.maroon.monkey.MyApplication;
import com.velrito.maroon.monkey.R;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.Locale;
import java.util.Map;

public class AdSkipUtils {

    /**
     * Layout from the latest createSkipView call; the next call removes only its children and does
     * not detach the layout itself from its parent.
     */
    private static RelativeLayout mRl;

    /**
     * Returns the first record in ActivityThread's mActivities map whose paused flag is false, or
     * null when none is unpaused or any reflection step throws; if several are unpaused, the map's
     * iteration order decides which one is returned.
     */
    public static Activity getActivity() {
        try {
            Class activityThreadClass = Class.forName("android.app.ActivityThread");
            Object activityThread = activityThreadClass.getMethod("currentActivityThread").invoke(null);
            Field activitiesField = activityThreadClass.getDeclaredField("mActivities");
            activitiesField.setAccessible(true);
            Map activities = (Map) activitiesField.get(activityThread);
            for (Object activityRecord : activities.values()) {
                Class activityRecordClass = activityRecord.getClass();
                Field pausedField = activityRecordClass.getDeclaredField("paused");
                pausedField.setAccessible(true);
                if (!pausedField.getBoolean(activityRecord)) {
                    Field activityField = activityRecordClass.getDeclaredField("activity");
                    activityField.setAccessible(true);
                    Activity activity = (Activity) activityField.get(activityRecord);
                    return activity;
                }
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        return null;
    }

    private static void reMoveSkipViewInReward() {
        mRl.removeAllViews();
    }

    public static void createSkipView(final Activity currentActivity, boolean isRewardAd) {
        if (mRl != null) {
            reMoveSkipViewInReward();
        }
        mRl = new RelativeLayout(currentActivity);
        mRl.setTag("getAdMinPlayTime");
        RelativeLayout.LayoutParams layoutParams;
        if (isRewardAd) {
            // Reward ads get a 56x28 dp box and others a wider 100x28 dp box for the longer text;
            // both sit at the parent's end edge, 20 dp from the top and 70 dp in from the right.
            layoutParams = new RelativeLayout.LayoutParams(ConvertUtils.dp2px(56), ConvertUtils.dp2px(28));
        }else{
            layoutParams = new RelativeLayout.LayoutParams(ConvertUtils.dp2px(100), ConvertUtils.dp2px(28));
        }
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        layoutParams.topMargin = ConvertUtils.dp2px(20);
        layoutParams.rightMargin = ConvertUtils.dp2px(70 );
        TextView rewardSkip = new TextView(currentActivity);

        if (isRewardAd) {
            rewardSkip.setText("跳过");
        }else{
            rewardSkip.setText(String.format(Locale.getDefault(), "%ds后可跳过", 11));
        }
        rewardSkip.setTextColor(Color.WHITE);
        rewardSkip.setGravity(Gravity.CENTER);
        rewardSkip.setClickable(true);
        rewardSkip.setBackground(MyApplication.getInstance().getApp().getResources().getDrawable(R.drawable.shape_bg_skip));
        mRl.addView(rewardSkip, layoutParams);

        // The overlay is attached to the activity found by reflection, not to currentActivity,
        // which only serves as the Context for building the views; if no activity is found,
        // nothing is attached.
        final Activity activity = getActivity();
        if (activity != null) {
            activity.addContentView(mRl, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // Only reward ads get a click action, and tapping finishes the activity found above rather
        // than currentActivity.
        if (isRewardAd){
            rewardSkip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.finish();
                }
            });
        }


    }

}
