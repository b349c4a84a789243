/*
 * Connects the shared channel base class to the GameSDK/GameUI SDK. onInit initialises GameSDK
 * with the AppId and ServerKey params and builds one GameUI. That GameUI's listener turns SDK
 * callbacks into the base class's login, payment and logout results, and the other entry points
 * then drive it. onPayment keeps the pending order in a field so the later paySuccess callback can
 * report against it. Lifecycle and activity callbacks arrive because the constructor registers the
 * instance as a listener, but they only log.
 */
package com.weltania.android.platform;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;

import com.weltania.android.bean.WeltaNiaPay;
import com.weltania.android.bean.WeltaNiaRole;
import com.weltania.android.bean.WeltaNiaState;
import com.weltania.android.event.BRLifecycleListener;
import com.weltania.android.utils.BRJson;
import com.weltania.android.utils.BRLogger;
import com.weltania.android.utils.BRUtils;
import com.f1yx.game.GameSDK;
import com.f1yx.game.GameUI;
import com.f1yx.game.GameUIListener;
import com.f1yx.game.bean.ExternalBean;

import java.util.Arrays;

public class JuYouChannel extends WeltaNiaChannel implements BRLifecycleListener {

    static final String FLAG = "brwhjy";
    static final String TAG = "巨友";

    /**
     * Captured in onInit from getActivity(); onFloating acts only when this is non-empty.
     */
    private Activity activity;
    /**
     * Holds the order from the most recent onPayment call; each call replaces it, and paySuccess
     * reports whichever order is held when it fires.
     */
    private WeltaNiaPay weltaniaPay;
    private GameUI gameUI;

    public JuYouChannel() {
        // Registers this instance so the base class forwards activity lifecycle events to the
        // on... methods below.
        addOnLifecycleListener(this);
        BRLogger.d("WELTANIA.CHANNEL: %s", TAG);
    }

    @Override
    protected void setSdkCode(String pid, String sdkCode) {
        // Both arguments are ignored: the base always receives FLAG as pid and FLAG + "_sdk", that
        // is "brwhjy_sdk", as the sdk code.
        super.setSdkCode(FLAG, FLAG + "_sdk");
    }

    /**
     * Must run before the other methods: gameUI is only created here, so login, role,
     * payment, logout and floating calls made earlier would hit a null. Init success is reported
     * right after the GameUI is built, without waiting on any SDK result.
     */
    @Override
    public void onInit(WeltaNiaState sdkState) {
        activity = getActivity();
        BRLogger.d("onInit...start...%s", activity);
        // 初始化
        GameSDK.getInstance().initSDK(getContext(), getParams("AppId", ""), getParams("ServerKey", ""));
        // 设置监听
        gameUI = new GameUI(activity, new GameUIListener() {
            @Override
            public void loginSuccess(ExternalBean externalBean) {
                BRLogger.d("%s", externalBean);
                // The SDK's ExternalBean userID becomes the user id reported to the base class.
                JuYouChannel.super.onLoginSuccess(externalBean.userID);
            }

            @Override
            public void loginFail(String cause) {
                BRLogger.d("%s", cause);
                // 登录失败
                JuYouChannel.super.onLoginFailure(cause);
            }

            @Override
            public void paySuccess(int code) {
                BRLogger.d("%s", code);
                // Only code 1 counts as success; any other value, such as 0 or -1, reports failure
                // for the stored order.
                if (code == 1) {
                    // 支付成功
                    JuYouChannel.super.onPaymentSuccess(weltaniaPay);
                } else {
                    // 支付失败
                    JuYouChannel.super.onPaymentFailure(weltaniaPay);
                }

            }

            @Override
            public void logout() {
                BRLogger.d("");
                // 退出
                JuYouChannel.super.onLogoutSuccess();
            }

            // Only logs; onUpRole has already reported success without waiting for this callback.
            @Override
            public void setRoleInfoSuccess() {
                BRLogger.d("");
            }
        });
        // 初始化成功
        super.onInitSuccess();
        BRLogger.d("onInit....end....");
    }

    @Override
    public void onLogin(boolean must) {
        BRLogger.d("onLogin...start...%s", String.valueOf(must));
        // 登录
        gameUI.showLogin();
        BRLogger.d("onLogin....end....");
    }

    /**
     * Maps null or "" to the placeholder "无" so no SDK field is blank; for example null becomes
     * "无", while "S1" passes through unchanged.
     */
    private String fmtNull(String string) {
        return TextUtils.isEmpty(string) ? "无" : string;
    }

    /**
     * Each role field goes through fmtNull before setRoleInfo. Success is reported to the base
     * immediately after that call returns.
     */
    @Override
    public void onUpRole(WeltaNiaState sdkState, WeltaNiaRole roleInfo) {
        BRLogger.d("onUpRole...start...%s", BRJson.toJson(roleInfo));
        // 服务器区ID
        String serverId = fmtNull(roleInfo.getServerId());
        // 服务器区名称
        String serverName = fmtNull(roleInfo.getServerName());
        // 角色名称
        String roleName = fmtNull(roleInfo.getRoleName());
        // 角色等级
        String roleLevel = fmtNull(roleInfo.getRoleLevel());
        // 上传角色信息
        gameUI.setRoleInfo(serverId, serverName, roleName, roleLevel);
        // 上传成功
        super.onUpRoleSuccess(roleInfo);
        BRLogger.d("onUpRole....end....");
    }

    @Override
    public void onPayment(WeltaNiaPay payInfo) {
        BRLogger.d("onPayment...start...%s", BRJson.toJson(payInfo));
        // Saved before showPay so the asynchronous paySuccess callback has an order to pass to
        // onPaymentSuccess or onPaymentFailure.
        weltaniaPay = payInfo;
        // 支付金额
        String price = payInfo.getProductPrice();
        // 服务器区ID
        String serverId = fmtNull(payInfo.getServerId());
        // 物品ID
        String itemId = fmtNull(payInfo.getProductId());
        // 物品名称
        String itemName = fmtNull(payInfo.getProductName());
        // 物品备注
        String itemDesc = fmtNull(payInfo.getProductDesc());
        // 购买数量
        int itemNum = BRUtils.fmtInt(payInfo.getProductCount());
        // 角色名称
        String roleName = fmtNull(payInfo.getRoleName());
        // 角色等级
        String roleLevel = fmtNull(payInfo.getRoleLevel());
        // 订单号，作为透传参数
        String payAttach = payInfo.getOrderNum();
        // price is not passed through fmtNull and is sent in two argument positions, with the
        // literal "1" between them. The order number is the pass-through value, and PayNotify
        // comes from the channel params, defaulting to "".
        gameUI.showPay(price, serverId, itemId, itemName, itemDesc, "1", price, roleName, roleLevel, payAttach,
                getParams("PayNotify", ""));
        // Logs the values sent, together with itemNum, which is parsed from getProductCount by
        // BRUtils.fmtInt.
        BRLogger.d("%s %s %s %s %s %s %s %s %s %s",
                price, serverId, itemId, itemName, itemDesc, itemNum, roleName, roleLevel, payAttach,
                getParams("PayNotify", ""));
        BRLogger.d("onPayment....end....");
    }

    @Override
    public void onLogout(WeltaNiaState sdkState) {
        BRLogger.d("onLogout...start...");
        // The result comes back through the listener's logout callback, which reports
        // onLogoutSuccess.
        gameUI.logout();
        BRLogger.d("onLogout....end....");
    }

    @Override
    public void onExit() {
        BRLogger.d("onExit...start...");
        // 退出SDK
        super.onExit();
        BRLogger.d("onExit....end....");
    }

    @Override
    public void onFloating(boolean show) {
        BRLogger.d("onFloating...start...%s", String.valueOf(show));
        // Skips the float view call entirely while activity is unset.
        if (BRUtils.isNotEmpty(activity)) {
            if (show) {
                gameUI.showFloatView();
            } else {
                gameUI.hideFloatView();
            }
        }
    }

    /**
     * This and the lifecycle hooks below only log; nothing is forwarded to GameSDK.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        BRLogger.d("onActivityCreated...start...%s...%s", activity, savedInstanceState);
        // Activity执行onCreate时调用
    }

    @Override
    public void onActivityStarted(Activity activity) {
        BRLogger.d("onActivityStarted...start...%s", activity);
        // Activity执行onStart时调用
    }

    @Override
    public void onActivityResumed(Activity activity) {
        BRLogger.d("onActivityResumed...start...%s", activity);
        // Activity执行onResume时调用
    }

    @Override
    public void onActivityPaused(Activity activity) {
        BRLogger.d("onActivityPaused...start...%s", activity);
        // Activity执行onPause时调用
    }

    @Override
    public void onActivityStopped(Activity activity) {
        BRLogger.d("onActivityStopped...start...%s", activity);
        // Activity执行onStop时调用
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        BRLogger.d("onActivitySaveInstanceState...start...%s...%s", activity, outState);
        // Activity执行onSaveInstanceState时调用
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        BRLogger.d("onActivityDestroyed...start...%s", activity);
        // Activity执行onDestroy时调用
    }

    /**
     * Only logs the permission result; the SDK receives nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        BRLogger.d("onRequestPermissionsResult...start...%d...%s...%s", requestCode, Arrays.toString(permissions), Arrays.toString(grantResults));
        // 权限回调
    }

    /**
     * Only logs; results are not passed on to GameUI.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        BRLogger.d("onActivityResult...start...%d...%d...%s", requestCode, resultCode, data);
        // ActivityResult回调
    }

    /**
     * Only logs the new configuration; the float view is not touched.
     */
    @Override
    public void onConfiguration(Configuration newConfig) {
        BRLogger.d("onConfiguration...start...%s", newConfig);
        // 配置变更回调
    }

}
