/*
 * Each test builds the splash under Robolectric and hands it to AppRunner.follow, which idles the
 * main looper for up to ten seconds until the splash starts an activity, then launches and returns
 * that activity, failing the test if none starts.
 */
package com.wellafen.heyi365.shop;

import android.app.Activity;

import com.config.utils.UserInfoUtil;
import com.wellafen.heyi365.shop.activity.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import portal.AppRunner;

import static org.junit.Assert.assertTrue;

/** The splash opens the login screen, or the main screen when a user id is saved, and closes itself. */
public class StartTest extends PortalTestBase {

    @Test
    public void splashOpensLoginWithoutSavedUser() throws Exception {
        Activity splash = Robolectric.buildActivity(StartPagerActivity.class).setup().get();
        Activity next = AppRunner.follow(splash);
        assertTrue(next instanceof LoginActivity);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashOpensMainForSavedUser() throws Exception {
        // Both ids are stored before the splash is built, so they are already saved when its setup
        // runs.
        UserInfoUtil.setUserId(RuntimeEnvironment.getApplication(), "1001");
        UserInfoUtil.setShopId(RuntimeEnvironment.getApplication(), "11");
        Activity splash = Robolectric.buildActivity(StartPagerActivity.class).setup().get();
        assertTrue(AppRunner.follow(splash) instanceof MainActivity);
    }
}
