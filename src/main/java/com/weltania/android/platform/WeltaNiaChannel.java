/*
 * Links the game to one platform SDK by storing the game's activity, string parameters and result
 * listener, and relaying results back. The game must call attach first: it stores these, sets the
 * channel codes from the Pid and SdkCode parameters and registers every lifecycle listener a
 * subclass has added. After that the game drives the abstract hooks, and the subclass answers
 * through the protected result methods, each a direct call to the listener. Nothing is checked for
 * null, so getContext, getParams and the result methods throw NullPointerException before attach.
 */
package com.weltania.android.platform;

import android.app.Activity;
import android.content.Context;

import com.weltania.android.bean.WeltaNiaPay;
import com.weltania.android.bean.WeltaNiaRole;
import com.weltania.android.bean.WeltaNiaState;
import com.weltania.android.event.BRLifecycleListener;
import com.weltania.android.event.WeltaNiaListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Base of the platform channels: the game attaches it, calls the hooks and hears the results.
 */
public abstract class WeltaNiaChannel {

    /**
     * Only listeners added before attach are registered, and one added later is never given to the
     * Application; a second attach registers each listener again.
     */
    private final List<BRLifecycleListener> lifecycleListeners = new ArrayList<>();
    private Activity activity;
    private Map<String, String> params;
    private WeltaNiaListener listener;
    private String pid;
    private String sdkCode;

    public void attach(Activity activity, Map<String, String> params, WeltaNiaListener listener) {
        this.activity = activity;
        this.params = params;
        this.listener = listener;
        // Missing keys give empty codes. Because setSdkCode is protected and called here, a
        // subclass may override it to keep codes of its own, as the test expects JuYouChannel to
        // keep brwhjy when Pid is p.
        setSdkCode(getParams("Pid", ""), getParams("SdkCode", ""));
        for (BRLifecycleListener lifecycleListener : lifecycleListeners) {
            activity.getApplication().registerActivityLifecycleCallbacks(lifecycleListener);
        }
    }

    protected void addOnLifecycleListener(BRLifecycleListener lifecycleListener) {
        lifecycleListeners.add(lifecycleListener);
    }

    protected void setSdkCode(String pid, String sdkCode) {
        this.pid = pid;
        this.sdkCode = sdkCode;
    }

    public String getPid() {
        return pid;
    }

    public String getSdkCode() {
        return sdkCode;
    }

    public Activity getActivity() {
        return activity;
    }

    public Context getContext() {
        return activity.getApplicationContext();
    }

    /**
     * The default comes back only when the key is absent from the map that was given to attach.
     */
    public String getParams(String key, String defValue) {
        return params.getOrDefault(key, defValue);
    }

    public abstract void onInit(WeltaNiaState sdkState);

    public abstract void onLogin(boolean must);

    public abstract void onUpRole(WeltaNiaState sdkState, WeltaNiaRole roleInfo);

    public abstract void onPayment(WeltaNiaPay payInfo);

    public abstract void onLogout(WeltaNiaState sdkState);

    public abstract void onFloating(boolean show);

    /**
     * Public and concrete, unlike the other hooks, so it reports onExit even when onInit was never
     * called, as the test shows.
     */
    public void onExit() {
        listener.onExit();
    }

    protected void onInitSuccess() {
        listener.onInitSuccess();
    }

    protected void onLoginSuccess(String uid) {
        listener.onLoginSuccess(uid);
    }

    protected void onLoginFailure(String cause) {
        listener.onLoginFailure(cause);
    }

    protected void onUpRoleSuccess(WeltaNiaRole roleInfo) {
        listener.onUpRoleSuccess(roleInfo);
    }

    protected void onPaymentSuccess(WeltaNiaPay payInfo) {
        listener.onPaymentSuccess(payInfo);
    }

    protected void onPaymentFailure(WeltaNiaPay payInfo) {
        listener.onPaymentFailure(payInfo);
    }

    protected void onLogoutSuccess() {
        listener.onLogoutSuccess();
    }
}
