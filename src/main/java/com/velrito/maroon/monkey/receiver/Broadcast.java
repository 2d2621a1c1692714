package com.velrito.maroon.monkey.receiver;

/**
 * {@link android.content.BroadcastReceiver} Action 常量管理.
 * <p>
 * 注意：必须使用自定义的 Action 名称，否则可能与系统或其他第三方 App 的 Action 名称冲突，造成不可预知的错误。
 */
public class Broadcast {

    /*********************************** 微信认证 ***********************************/

    /**
     * 微信认证
     */
    public static final String ACTION_WX_LOGIN = "com.velrito.calendar.action.WX_LOGIN";
    /**
     * 微信登录入口
     */
    public static final String EXTRA_NAME_WX_LOGIN_ENTRANCE = "extra_name_wx_login_entrance";
    /**
     * 微信用户同意后获取的授权码
     */
    public static final String EXTRA_NAME_WX_AUTH_CODE = "extra_name_wx_auth_code";

    /*********************************** 微信支付 ***********************************/

    /**
     * 微信支付结果
     */
    public static final String ACTION_WX_PAY = "com.velrito.calendar.action.WX_PAY";

    /*********************************** 接收器权限 ***********************************/

    /**
     * 仅本应用持有的签名级权限（见 AndroidManifest）：Android 13 以下没有 RECEIVER_NOT_EXPORTED，动态注册的接收器以它挡住其他 App 的广播
     */
    public static final String PERMISSION_NOT_EXPORTED = "com.velrito.calendar.DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION";
}
