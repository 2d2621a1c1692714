/*
 * Assorted helpers: a camera feature check, focusing an EditText and raising the keyboard, reading
 * a private field by reflection, formatting counts with Chinese 万 and 亿 units, and starting a QQ
 * group-join intent. The methods share no state, and each can be called on its own.
 */
package com.velrito.maroon.monkey.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;
import android.widget.EditText;

import com.blankj.utilcode.util.ActivityUtils;

import java.lang.reflect.Field;

public class CommonUtils {
    public static boolean isDeviceSupportCamera(Context context) {
        //系统是否支持拍照功能
        return context.getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY);
    }

    /**
     * Focus is requested right away, but the keyboard call is posted to run 100 ms later rather
     * than immediately.
     */
    public static void setEditTextFocus(final EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        editText.postDelayed(new Runnable() {
                                 public void run() {
                                     KeyboardUtils.showKeyboard(editText);
                                 }
                             },
                100);

    }

    /**
     * getDeclaredField sees only fields declared on the object's own class, so an inherited field
     * is not found. On any failure this logs and returns null, which looks the same as a field
     * that holds null.
     */
    public static Object getPrivateValue(Object o, String name) {
        Object value = null;
        try {
            Field field = o.getClass().getDeclaredField(name);
            field.setAccessible(true);
            value = field.get(o);
        } catch (Exception e) {
            Log.e("Test", "e.getMessage() = " + e.getMessage());
        }
        return value;
    }

    /**
     * 返回展示值只要进入“万”级别后 +
     */
    public static String getCountStr(int dealCount) {
        String str = "";
        if (dealCount < 100000) {
            str = String.valueOf(dealCount < 0 ? 0 : dealCount);
        } else if (dealCount / 10000 < 20) {
            str = "10万+";
        } else if (dealCount / 10000 < 30) {
            str = "20万+";
        } else if (dealCount / 10000 < 40) {
            str = "30万+";
        } else if (dealCount / 10000 < 50) {
            str = "40万+";
        } else if (dealCount / 10000 < 60) {
            str = "50万+";
        } else if (dealCount / 10000 < 70) {
            str = "60万+";
        } else if (dealCount / 10000 < 80) {
            str = "70万+";
        } else if (dealCount / 10000 < 90) {
            str = "80万+";
        } else if (dealCount / 10000 < 100) {
            str = "90万+";
        } else if (dealCount / 10000 < 200) {
            str = "100万+";
        } else if (dealCount / 10000 < 300) {
            str = "200万+";
        } else if (dealCount / 10000 < 400) {
            str = "300万+";
        } else if (dealCount / 10000 < 500) {
            str = "400万+";
        } else if (dealCount / 10000 < 600) {
            str = "500万+";
        } else if (dealCount / 10000 < 700) {
            str = "600万+";
        } else if (dealCount / 10000 < 800) {
            str = "700万+";
        } else if (dealCount / 10000 < 900) {
            str = "800万+";
        } else if (dealCount / 10000 < 1000) {
            str = "900万+";
        } else if (dealCount / 10000 < 2000) {
            str = "1000万+";
        } else if (dealCount / 10000 < 3000) {
            str = "2000万+";
        } else if (dealCount / 10000 < 4000) {
            str = "3000万+";
        } else if (dealCount / 10000 < 5000) {
            str = "4000万+";
        } else if (dealCount / 10000 < 6000) {
            str = "5000万+";
        } else if (dealCount / 10000 < 7000) {
            str = "6000万+";
        } else if (dealCount / 10000 < 8000) {
            str = "7000万+";
        } else if (dealCount / 10000 < 9000) {
            str = "8000万+";
        } else if (dealCount / 10000 < 10000) {
            str = "9000万+";
        } else {
            str = "1亿+";
        }
        return str;
    }

    public static String getPeopleNumberStr(int number) {
        return getNumberStr(number) + "人";
    }

    /**
     * Integer division truncates: 15999 gives 1万, 250000000 gives 2亿, and negatives give 0.
     */
    public static String getNumberStr(int dealCount) {
        String str = "";
        if (dealCount < 10000) {
            str = String.valueOf(dealCount < 0 ? 0 : dealCount);
        } else if (dealCount < 100000000) {
            str = dealCount / 10000 + "万";
        } else {
            str = dealCount / 100000000 + "亿";
        }
        return str;
    }

    /**
     * 发起添加群流程，呼起手Q客户端申请加群
     *
     * @return 返回true表示呼起手Q成功，返回false表示呼起失败
     */
    public static boolean joinQQGroup() {
        // The data URI is a fixed string with a group key appended; any exception while starting
        // the intent makes this return false.
        Intent intent = new Intent();
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26jump_from%3Dwebapi%26k%3D" + "YOUR_QQ_GROUP_KEY"));
        try {
            ActivityUtils.startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
