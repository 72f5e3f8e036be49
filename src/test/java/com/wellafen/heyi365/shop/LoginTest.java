/*
 * Signs in on LoginActivity against the portal data and checks each outcome. A good password saves
 * the user and shop ids and opens MainActivity. Empty fields are refused one at a time, a wrong
 * password leaves the stored user id empty, and the app reports when there is no active network.
 */
package com.wellafen.heyi365.shop;

import android.content.Context;
import android.net.ConnectivityManager;

import com.config.utils.UserInfoUtil;
import com.wellafen.heyi365.shop.activity.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import portal.AppRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sign in. */
public class LoginTest extends PortalTestBase {

    /**
     * Each call builds a new activity, and setup() creates, starts and resumes it.
     */
    private LoginActivity login() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /**
     * Types both fields and taps login. The result arrives later, so callers wait with awaitText
     * or AppRunner.follow.
     */
    private static void signIn(LoginActivity login, String phone, String password) {
        AppRunner.type(login, R.id.m_login_input_mobile, phone);
        AppRunner.type(login, R.id.m_login_input_pass, password);
        login.findViewById(R.id.m_login_btn).performClick();
    }

    @Test
    public void signInSavesIdsAndOpensMain() throws Exception {
        LoginActivity login = login();
        signIn(login, "13800000001", "123456");
        assertTrue(AppRunner.follow(login) instanceof MainActivity);
        // The portal reply for 13800000001 gives user 1001 and shop 11, both stored for later
        // screens.
        assertEquals("1001", UserInfoUtil.getUserId(login));
        assertEquals("11", UserInfoUtil.getShopId(login));
        assertTrue(login.isFinishing());
    }

    @Test
    public void emptyFieldsAreRefusedInOrder() throws Exception {
        LoginActivity login = login();
        // The phone is checked first: an empty phone gives only its message, and then a filled
        // phone with an empty password gives the password message.
        signIn(login, "", "123456");
        awaitText(login, "手机号码不能为空");
        signIn(login, "13800000001", "");
        awaitText(login, "密码不能为空");
        // Neither refused attempt started an activity.
        assertEquals(null, shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void wrongPasswordShowsLoginFailed() throws Exception {
        LoginActivity login = login();
        signIn(login, "13800000001", "654321");
        awaitText(login, "登录失败");
        // A failed sign-in stores no user id, so the stored value reads back as an empty string.
        assertEquals("", UserInfoUtil.getUserId(login));
    }

    @Test
    public void noNetworkShowsNoNetwork() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info, the ConnectivityManager reports no connection, and the
        // login shows "没有网络".
        shadowOf(cm).setActiveNetworkInfo(null);
        LoginActivity login = login();
        signIn(login, "13800000001", "123456");
        awaitText(login, "没有网络");
    }
}
