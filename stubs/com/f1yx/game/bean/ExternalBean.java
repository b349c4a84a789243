// Stand-in for the JuYou game SDK, a sign-in and billing service that can't be had here.
package com.f1yx.game.bean;

public class ExternalBean {

    public String userID;
}
