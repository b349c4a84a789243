// Stand-in for the JuYou game SDK, a sign-in and billing service that can't be had here.
package com.f1yx.game;

import android.content.Context;
import android.util.Log;

public class GameSDK {

    private static final GameSDK INSTANCE = new GameSDK();

    public static GameSDK getInstance() {
        return INSTANCE;
    }

    public void initSDK(Context context, String appId, String serverKey) {
        Log.d("GameSDK", "initSDK " + appId + " " + serverKey);
    }
}
