/*
 * WeltaNiaChannel's result methods call these directly once attach has stored the listener; the
 * tests check that the pay and role arguments are the very objects the game sent.
 */
package com.weltania.android.event;

import com.weltania.android.bean.WeltaNiaPay;
import com.weltania.android.bean.WeltaNiaRole;

/**
 * The game's side of a channel: it hears each result.
 */
public interface WeltaNiaListener {

    void onInitSuccess();

    void onLoginSuccess(String uid);

    void onLoginFailure(String cause);

    void onUpRoleSuccess(WeltaNiaRole roleInfo);

    void onPaymentSuccess(WeltaNiaPay payInfo);

    void onPaymentFailure(WeltaNiaPay payInfo);

    void onLogoutSuccess();

    void onExit();
}
