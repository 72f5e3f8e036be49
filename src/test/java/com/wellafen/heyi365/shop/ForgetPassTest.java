/*
 * Walks the password reset through Robolectric: the login screen's forget-password link opens the
 * first reset screen, which asks the portal for a code for a phone and checks it. A correct code
 * opens the second screen with the phone in the "mobile" extra, and a matching pair of new
 * passwords is saved there. The tests cover the full path ending in a sign-in with the new
 * password, and the code button's 60-second countdown with refusal of a wrong code or a code for
 * another phone. They also cover a phone with no account and the local checks on the two password
 * fields.
 */
package com.wellafen.heyi365.shop;

import android.app.Activity;
import android.os.Looper;
import android.widget.Button;

import com.wellafen.heyi365.shop.activity.login.ForgetPassActivity;
import com.wellafen.heyi365.shop.activity.login.ForgetPassTwoActivity;
import com.wellafen.heyi365.shop.activity.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import portal.AppRunner;
import portal.SellerPortal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A code from the portal, then a new password that the login screen takes. */
public class ForgetPassTest extends PortalTestBase {

    /**
     * This seller is in the portal data loaded by PortalTestBase, so the portal will issue codes
     * for it.
     */
    private static final String PHONE = "13800000001";

    @Test
    public void resetPasswordFromLoginScreen() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.m_login_forget_pass).performClick();
        // AppRunner.follow is used here to get the activity that the click started, which is the
        // first reset screen.
        Activity one = AppRunner.follow(login);
        AppRunner.type(one, R.id.m_forget_pass_input_mobile, PHONE);
        one.findViewById(R.id.m_forget_pass_yzm_btn).performClick();
        awaitText(one, "验证码已发送");
        // SellerPortal.codeFor gives the code the portal issued for this phone, so the right code
        // can be typed without reading it from the screen.
        AppRunner.type(one, R.id.m_forget_pass_input_yzm, SellerPortal.codeFor(PHONE));
        one.findViewById(R.id.m_forget_pass_next_btn).performClick();
        Activity two = AppRunner.follow(one);
        assertEquals(PHONE, two.getIntent().getStringExtra("mobile"));
        // Moving on finishes the first screen, so leaving the second screen goes back to the login
        // screen, not to the code step.
        assertTrue(one.isFinishing());

        AppRunner.type(two, R.id.m_forget_pass_next_pass, "abc123");
        AppRunner.type(two, R.id.m_forget_pass_next_pass2, "abc123");
        two.findViewById(R.id.m_forget_pass_next_btn).performClick();
        awaitText(two, "重置成功");
        assertTrue(two.isFinishing());

        AppRunner.type(login, R.id.m_login_input_mobile, PHONE);
        // The old password must now fail, which shows the reset replaced the stored password.
        AppRunner.type(login, R.id.m_login_input_pass, "123456");
        login.findViewById(R.id.m_login_btn).performClick();
        awaitText(login, "登录失败");
        AppRunner.type(login, R.id.m_login_input_pass, "abc123");
        login.findViewById(R.id.m_login_btn).performClick();
        assertTrue(AppRunner.follow(login) instanceof MainActivity);
    }

    @Test
    public void codeButtonCountsDownAndWrongCodeIsRefused() throws Exception {
        ForgetPassActivity one = Robolectric.buildActivity(ForgetPassActivity.class).setup().get();
        Button button = (Button) one.findViewById(R.id.m_forget_pass_yzm_btn);
        AppRunner.type(one, R.id.m_forget_pass_input_mobile, PHONE);
        button.performClick();
        // "59秒" is the first countdown tick shown on the button, and the button cannot be clicked
        // while the countdown runs.
        awaitText(one, "59秒");
        assertFalse(button.isClickable());

        // Chooses a six-digit code that surely differs from the issued one: "000000", or "111111"
        // if "000000" happens to be the issued code.
        AppRunner.type(one, R.id.m_forget_pass_input_yzm, "000000".equals(SellerPortal.codeFor(PHONE)) ? "111111" : "000000");
        one.findViewById(R.id.m_forget_pass_next_btn).performClick();
        awaitText(one, "验证码错误");
        // A refused code starts no activity.
        assertNull(shadowOf(one).getNextStartedActivity());
        // A code that is valid for PHONE but typed with a different number must also be refused,
        // which ties each code to the phone it was sent to.
        AppRunner.type(one, R.id.m_forget_pass_input_mobile, "13800000002");
        AppRunner.type(one, R.id.m_forget_pass_input_yzm, SellerPortal.codeFor(PHONE));
        one.findViewById(R.id.m_forget_pass_next_btn).performClick();
        assertNull("the code is for another phone", shadowOf(one).getNextStartedActivity());

        // Advancing the main looper by 60 seconds runs out the whole countdown, so the button
        // shows its starting label again and can be clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("获取验证码", button.getText().toString());
        assertTrue(button.isClickable());
    }

    @Test
    public void unknownPhoneGetsNoCode() throws Exception {
        ForgetPassActivity one = Robolectric.buildActivity(ForgetPassActivity.class).setup().get();
        // This number has no account in the portal data, so asking for a code fails.
        AppRunner.type(one, R.id.m_forget_pass_input_mobile, "13700000000");
        one.findViewById(R.id.m_forget_pass_yzm_btn).performClick();
        awaitText(one, "获取验证码失败");
    }

    @Test
    public void emptyOrDifferentPasswordsAreRefused() throws Exception {
        // Builds the second screen directly with the "mobile" extra the first screen would pass,
        // which skips the code step.
        ForgetPassTwoActivity two = Robolectric.buildActivity(ForgetPassTwoActivity.class,
                new android.content.Intent().putExtra("mobile", PHONE)).setup().get();
        // Only the first field is filled, so the empty-password message is expected before the two
        // fields are compared.
        AppRunner.type(two, R.id.m_forget_pass_next_pass, "abc123");
        two.findViewById(R.id.m_forget_pass_next_btn).performClick();
        awaitText(two, "密码不能为空");
        // The second field differs from the first by one character, so the mismatch message is
        // shown and the screen stays open.
        AppRunner.type(two, R.id.m_forget_pass_next_pass2, "abc124");
        two.findViewById(R.id.m_forget_pass_next_btn).performClick();
        awaitText(two, "两次密码不一致");
        assertFalse(two.isFinishing());
    }
}
