// Stand-in for the JuYou game SDK, a sign-in and billing service that can't be had here.
package com.f1yx.game;

import android.app.Activity;
import android.util.Log;

import com.f1yx.game.bean.ExternalBean;

public class GameUI {

    public static String account;
    // Payments answer unpaid unless a test sets this.
    public static boolean paid;

    private final GameUIListener listener;

    public GameUI(Activity activity, GameUIListener listener) {
        this.listener = listener;
    }

    public void showLogin() {
        if (account == null) {
            listener.loginFail("no account");
            return;
        }
        ExternalBean externalBean = new ExternalBean();
        externalBean.userID = account;
        listener.loginSuccess(externalBean);
    }

    public void setRoleInfo(String serverId, String serverName, String roleName, String roleLevel) {
        Log.d("GameUI", String.join(" ", "setRoleInfo", serverId, serverName, roleName, roleLevel));
        listener.setRoleInfoSuccess();
    }

    public void showPay(String price, String serverId, String itemId, String itemName, String itemDesc, String itemNum,
                        String amount, String roleName, String roleLevel, String payAttach, String notifyUrl) {
        Log.d("GameUI", String.join(" ", "showPay", price, serverId, itemId, itemName, itemDesc, itemNum, amount,
                roleName, roleLevel, payAttach, notifyUrl));
        listener.paySuccess(paid ? 1 : 0);
    }

    public void logout() {
        listener.logout();
    }

    public void showFloatView() {
        Log.d("GameUI", "showFloatView");
    }

    public void hideFloatView() {
        Log.d("GameUI", "hideFloatView");
    }
}
