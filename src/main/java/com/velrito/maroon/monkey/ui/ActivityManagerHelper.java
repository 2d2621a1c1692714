/*
 * Keeps a process-wide ordered list of activities that callers register and unregister, with the
 * most recently added one at the end treated as the top. getInstance lazily creates the shared
 * instance on its first call. The finish methods take activities out of the list and call finish
 * on those not already finishing. They act on one activity, all activities of a class, everything
 * above a given activity, or the whole list, and the query methods read the same list.
 */
package com.velrito.maroon.monkey.ui;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class ActivityManagerHelper {

    /**
     * Shared instance, created lazily by getInstance.
     */
    private static ActivityManagerHelper mManager;

    /**
     * Ordered by registration, with the last element as the top; addActivity does not check for
     * duplicates, so one activity can appear twice.
     */
    private List<Activity> mActivities;

    private ActivityManagerHelper() {
        mActivities = new ArrayList<>();
    }

    public static ActivityManagerHelper getInstance() {
        if (mManager == null)
            mManager = new ActivityManagerHelper();
        return mManager;
    }

    public void addActivity(Activity activity) {
        if (mActivities != null) {
            mActivities.add(activity);
        }
    }

    public void removeActivity(Activity activity) {
        if (mActivities != null) {
            // List.remove(Object) drops only the first equal element, so an activity added twice
            // needs two removals.
            mActivities.remove(activity);
        }
    }

    /**
     * 判断Activity栈是否为空
     *
     * @return true为空, 否则不为空
     */
    public boolean isEmpty() {
        return (mActivities == null || mActivities.isEmpty());
    }

    /**
     * 关闭Activity
     *
     * @param activity 需要被关闭的Activity
     */
    public void finishActivity(Activity activity) {
        if ((mActivities != null) && (activity != null)) {
            // The entry is removed even when the activity is already finishing; in that case only
            // the finish call is skipped.
            mActivities.remove(activity);
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * 关闭多个Activity
     * 目的是关闭指定Activity之上的所有Activity，但不包括指定的Activity
     *
     * @param activity 指定的Activity
     */
    public void finishUntil(Activity activity) {
        if ((mActivities != null) && (activity != null)
                && mActivities.contains(activity)) {
            int start = mActivities.indexOf(activity);
            int end = mActivities.size();
            if (start < end) {
                // Walking downward keeps indices valid, since removing index i leaves every lower
                // index unchanged. Example: with [A, B, C, D] and activity B, start is 1 and end
                // is 4, so D and then C are finished, leaving [A, B].
                for (int i = end - 1; i > start; --i) {
                    Activity temp = mActivities.get(i);
                    finishActivity(temp);
                }
            }
        }
    }

    /**
     * 关闭多个Activity
     * 目的是关闭指定Activity之上的所有Activity，但不包括指定的Activity
     *
     * @param cls 指定的Activity类类型
     */
    public void finishUntil(Class<?> cls) {
        if (mActivities != null) {
            // Acts on the first, oldest activity of the class. The break is needed because
            // finishUntil(Activity) changes the list this for-each loop is iterating.
            for (Activity a : mActivities) {
                if (a.getClass().equals(cls)) {
                    finishUntil(a);
                    break;
                }
            }
        }
    }

    /**
     * 关闭指定类型的所有Activity
     *
     * @param cls 需要被关闭的Activity类类型
     */
    public void finishActivity(Class<?> cls) {
        // 遍历副本，finishActivity 会从栈中移除元素
        for (Activity a : new ArrayList<>(mActivities)) {
            // Class equality is exact, so subclasses of cls are not matched.
            if (a.getClass().equals(cls)) {
                finishActivity(a);
            }
        }
    }

    /**
     * 判断Activity栈中是否有指定类型的Activity
     *
     * @param cls 指定的类类型
     * @return true表示存在指定的类型Activity
     */
    public boolean contains(Class<?> cls) {
        if ((mActivities != null) && !mActivities.isEmpty()) {
            for (Activity a : mActivities) {
                if (a.getClass().equals(cls)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 判断Activity栈中是否有指定的Activity
     *
     * @param activity 指定的Activity
     * @return true表示存在指定Activity
     */
    public boolean contains(Activity activity) {
        if ((mActivities != null) && !mActivities.isEmpty()) {
            return mActivities.contains(activity);
        }
        return false;
    }

    /**
     * 退出应用, 关闭Activity栈中所有的Activity
     */
    public void finishAll() {
        if (mActivities != null && !mActivities.isEmpty()) {
            for (Activity a : mActivities) {
                if (!a.isFinishing()) {
                    a.finish();
                }
            }
            // Every activity is finished first and the list is cleared once afterward, so the loop
            // never changes the list it iterates.
            mActivities.clear();
        }
    }

    /**
     * 获取最顶部的Activity
     *
     * @return 如果Activity栈为空，则返回null
     */
    public Activity getTopActivity() {
        if (isEmpty()) {
            return null;
        }
        // The last registered activity counts as the top.
        return mActivities.get(mActivities.size() - 1);
    }

}
