/*
 * Tests JuYouChannel under Robolectric by recording every call it makes to the game's listener and
 * by reading what the SDK classes log. Each test attaches a fresh channel to a created activity
 * with fixed parameters. The static GameUI.account and GameUI.paid fields choose the login and
 * payment outcomes, and they are reset after each test.
 */
package com.weltania.android.platform;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.f1yx.game.GameUI;
import com.weltania.android.bean.WeltaNiaPay;
import com.weltania.android.bean.WeltaNiaRole;
import com.weltania.android.event.WeltaNiaListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class JuYouChannelTest {

    /**
     * Each entry is a listener method name plus its first argument, e.g. onLoginSuccess u42;
     * objects appear through Object.toString, so matching "onPaymentSuccess " + pay shows that the
     * same object came back.
     */
    private final List<String> events = new ArrayList<>();
    private final JuYouChannel channel = new JuYouChannel();
    private ActivityController<Activity> controller;

    @Before
    public void setUp() {
        controller = Robolectric.buildActivity(Activity.class).create();
        WeltaNiaListener listener = (WeltaNiaListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{WeltaNiaListener.class},
                (proxy, method, args) -> {
                    // Methods without arguments get args null, so onInitSuccess is recorded with
                    // its bare name.
                    events.add(method.getName() + (args == null ? "" : " " + args[0]));
                    return null;
                });
        // Pid and SdkCode are set to p and c so that a test can show the channel's fixed codes win
        // over them.
        channel.attach(controller.get(), Map.of("AppId", "app1", "ServerKey", "key1", "PayNotify", "http://notify",
                "Pid", "p", "SdkCode", "c"), listener);
    }

    @After
    public void tearDown() {
        // These static fields outlive a single test, so a value set in one test would steer the
        // logins and payments of later tests.
        GameUI.account = null;
        GameUI.paid = false;
    }

    private String logs() {
        return ShadowLog.getLogs().toString();
    }

    @Test
    public void attachKeepsFixedChannelCode() {
        assertEquals("brwhjy", channel.getPid());
        assertEquals("brwhjy_sdk", channel.getSdkCode());
    }

    @Test
    public void initStartsSdkWithParamsAndReports() {
        channel.onInit(null);
        assertTrue(logs().contains("initSDK app1 key1"));
        assertEquals(List.of("onInitSuccess"), events);
    }

    @Test
    public void loginReportsCauseWithoutAccountAndUserIdWithOne() {
        channel.onInit(null);
        // With no account the login fails with the SDK's cause; once an account is set it succeeds
        // with that id, whatever the must flag.
        channel.onLogin(false);
        GameUI.account = "u42";
        channel.onLogin(true);
        assertEquals(List.of("onInitSuccess", "onLoginFailure no account", "onLoginSuccess u42"), events);
    }

    @Test
    public void upRoleSendsBlankFieldsAsNone() {
        WeltaNiaRole role = new WeltaNiaRole();
        role.setServerId("s1");
        role.setServerName("");
        channel.onInit(null);
        channel.onUpRole(null, role);
        // The server name is empty and the role name and level are null, yet all three are
        // expected as 无; index 1 skips the onInitSuccess event.
        assertTrue(logs().contains("setRoleInfo s1 无 无 无"));
        assertEquals("onUpRoleSuccess " + role, events.get(1));
    }

    @Test
    public void paymentSendsOrderAndReportsUnpaidThenPaid() {
        WeltaNiaPay pay = new WeltaNiaPay();
        pay.setOrderNum("o9");
        pay.setProductPrice("6.00");
        pay.setProductCount("3");
        pay.setProductId("gem");
        channel.onInit(null);
        channel.onPayment(pay);
        GameUI.paid = true;
        channel.onPayment(pay);
        // Traced: 6.00 goes as both price and amount, the unset server, name, description and role
        // fields go as 无, the count 3 goes as 1, o9 goes as the attachment, and the PayNotify
        // parameter comes last.
        assertTrue(logs().contains("showPay 6.00 无 gem 无 无 1 6.00 无 无 o9 http://notify"));
        // With paid false the first call reports failure, and with paid true the second reports
        // success, both on the same pay object.
        assertEquals(List.of("onInitSuccess", "onPaymentFailure " + pay, "onPaymentSuccess " + pay), events);
    }

    @Test
    public void logoutIsReportedBySdkCallback() {
        channel.onInit(null);
        channel.onLogout(null);
        assertEquals(List.of("onInitSuccess", "onLogoutSuccess"), events);
    }

    @Test
    public void exitIsReported() {
        channel.onExit();
        assertEquals(List.of("onExit"), events);
    }

    @Test
    public void floatingActsOnlyAfterInit() {
        channel.onFloating(true);
        // Before onInit no float view call is made, so nothing with that name has been logged yet.
        assertFalse(logs().contains("FloatView"));
        channel.onInit(null);
        channel.onFloating(true);
        channel.onFloating(false);
        assertTrue(logs().contains("showFloatView") && logs().contains("hideFloatView"));
    }

    @Test
    public void lifecycleAndForwardedCallbacksAreLogged() {
        controller.start().resume().pause().saveInstanceState(new Bundle()).stop().destroy();
        // These three are called on the channel directly, because the Application does not deliver
        // them to registered callbacks.
        channel.onRequestPermissionsResult(3, new String[]{"CAMERA"}, new int[]{0});
        channel.onActivityResult(4, 5, new Intent());
        channel.onConfiguration(new Configuration());
        for (String name : List.of("ActivityStarted", "ActivityResumed", "ActivityPaused", "ActivitySaveInstanceState",
                "ActivityStopped", "ActivityDestroyed", "RequestPermissionsResult...start...3...[CAMERA]...[0]",
                "ActivityResult...start...4...5", "Configuration")) {
            // Each name is prefixed with on and looked up as plain text, and a failure names the
            // entry that was missing.
            assertTrue(name, logs().contains("on" + name));
        }
    }
}
