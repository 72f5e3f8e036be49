/*
 * Shared base for the screen tests: runs each test under Robolectric and starts the portal from
 * stubs/portal.json before each one. Its helpers sign a seller in through the stored ids, wait on
 * conditions with AppRunner.idleUntil, and find strip tabs, ViewPager pages and their
 * RecyclerViews in the view tree. OrdersTest and MainTest chain page and recycler to reach a list.
 */
package com.wellafen.heyi365.shop;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.config.utils.UserInfoUtil;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import portal.AppRunner;
import portal.SellerPortal;

import static org.junit.Assert.assertTrue;

/**
 * Starts the stand-in portal on stubs/portal.json before each test: seller 13800000001 (shop 11, with orders) and
 * seller 13800000002 (shop 12, none), both with password 123456.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class PortalTestBase {

    @Before
    public void startPortal() throws Exception {
        // Called before every test. Tests that ship, refund or reset something rely on each test
        // starting from the file's data.
        SellerPortal.start("stubs/portal.json");
    }

    /** The main screen of a signed-in seller, as the splash opens it. */
    protected static MainActivity signedIn(String userId, String shopId) {
        // Writes the ids where a sign-in stores them, so MainActivity opens without going through
        // the login screen.
        UserInfoUtil.setUserId(org.robolectric.RuntimeEnvironment.getApplication(), userId);
        UserInfoUtil.setShopId(org.robolectric.RuntimeEnvironment.getApplication(), shopId);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    protected static void await(String what, BooleanSupplier condition) throws InterruptedException {
        // idleUntil returns whether the condition became true, and a false result fails the test
        // with the given message.
        assertTrue(what, AppRunner.idleUntil(condition));
    }

    protected static void awaitText(final Activity activity, final String text) throws InterruptedException {
        // The message is built before the wait starts, so it lists the screen's texts as they were
        // then, not at the moment of failure.
        await("shows " + text + ": " + AppRunner.texts(activity), () -> AppRunner.texts(activity).contains(text));
    }

    /** Taps the tab at that index of a PagerSlidingTabStrip. */
    protected static void tapTab(View strip, int index) throws InterruptedException {
        ((ViewGroup) ((ViewGroup) strip).getChildAt(0)).getChildAt(index).performClick();
        // The tap goes to the entry at that index of the strip's first child. This wait only lets
        // the tap's work run; its result is not checked.
        AppRunner.idleUntil(() -> true);
    }

    /** The view of a tab fragment's ViewPager page. */
    protected static View page(FragmentActivity activity, Class<?> tab, int pagerId, int position) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(fragment)) {
                // Pages made by a FragmentPagerAdapter are tagged "android:switcher:" plus pager
                // id plus ":" plus position, so a page is found only after the pager has created
                // it.
                return fragment.getChildFragmentManager()
                        .findFragmentByTag("android:switcher:" + pagerId + ":" + position).getView();
            }
        }
        // Fails when no fragment of that class is attached to the activity.
        throw new AssertionError("no " + tab.getSimpleName());
    }

    protected static RecyclerView recycler(View page) {
        // The page's first child is taken as the refresh layout, and its direct children are
        // searched for the first RecyclerView.
        ViewGroup refresh = (ViewGroup) ((ViewGroup) page).getChildAt(0);
        for (int i = 0; i < refresh.getChildCount(); i++) {
            if (refresh.getChildAt(i) instanceof RecyclerView) {
                return (RecyclerView) refresh.getChildAt(i);
            }
        }
        throw new AssertionError("no list");
    }
}
