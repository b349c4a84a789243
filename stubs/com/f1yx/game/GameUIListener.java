// Stand-in for the JuYou game SDK, a sign-in and billing service that can't be had here.
package com.f1yx.game;

import com.f1yx.game.bean.ExternalBean;

public interface GameUIListener {

    void loginSuccess(ExternalBean externalBean);

    void loginFail(String cause);

    void paySuccess(int code);

    void logout();

    void setRoleInfoSuccess();
}
