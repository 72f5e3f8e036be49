/*
 * Checks MainActivity for a signed-in seller. The four bottom tabs swap the fragment in
 * m_main_content and set YesOrNoLoadingOnstart.INDEX_ID, and the tab fragments rebuild their
 * strips after detach and attach. Tab pages come back and load data after the activity is
 * recreated. The home page shows shop and sales figures from the portal, or an error view whose
 * tap retries. The shown helper finds the single visible fragment in the content container.
 */
package com.wellafen.heyi365.shop;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.config.utils.UserInfoUtil;
import com.config.utils.YesOrNoLoadingOnstart;
import com.wellafen.heyi365.shop.fragment.FourFragment;
import com.wellafen.heyi365.shop.fragment.OneFragment;
import com.wellafen.heyi365.shop.fragment.ThreeFragment;
import com.wellafen.heyi365.shop.fragment.TwoFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Method;
import java.util.List;

import portal.AppRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The main screen's tabs, and the home figures. */
public class MainTest extends PortalTestBase {

    /**
     * Returns the visible fragment in m_main_content, or null if there is none, and fails the test
     * if two are visible at once.
     */
    private static Fragment shown(MainActivity main) {
        Fragment visible = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            // getFragments can hold null entries, hence the null check, and hidden tab fragments
            // stay added, so isHidden picks out the shown one.
            if (fragment != null && fragment.getId() == R.id.m_main_content && !fragment.isHidden()) {
                assertEquals("one tab fragment shown", null, visible);
                visible = fragment;
            }
        }
        return visible;
    }

    @Test
    public void tabsSwitchFragments() throws Exception {
        MainActivity main = signedIn("1001", "11");
        // Starts at tab two and ends at tab one, so every click changes the fragment from the one
        // shown before; tab one is shown at the start.
        int[] tabs = {R.id.m_main_tab_two, R.id.m_main_tab_three, R.id.m_main_tab_four, R.id.m_main_tab_one};
        Class<?>[] fragments = {TwoFragment.class, ThreeFragment.class, FourFragment.class, OneFragment.class};
        assertTrue(shown(main) instanceof OneFragment);
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            // Waits on a condition that is already true, to let the click's queued work run before
            // the checks.
            AppRunner.idleUntil(() -> true);
            assertTrue(fragments[i].isInstance(shown(main)));
            // INDEX_ID follows the tab order, so tab two gives 1 (i=0) and tab one gives (3 + 1) %
            // 4 = 0 (i=3).
            assertEquals((i + 1) % 4, YesOrNoLoadingOnstart.INDEX_ID);
            assertTrue(main.findViewById(tabs[i]).isSelected());
        }
    }

    @Test
    public void tabScreensKeepTheirTabsWhenTheirViewIsRebuilt() throws Exception {
        MainActivity main = signedIn("1001", "11");
        int[] tabs = {R.id.m_main_tab_two, R.id.m_main_tab_three, R.id.m_main_tab_four};
        int[] strips = {R.id.m_fragment_two_tabs, R.id.m_fragment_three_tabs, R.id.m_fragment_four_tabs};
        FragmentManager fm = main.getSupportFragmentManager();
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            AppRunner.idleUntil(() -> true);
            Fragment tab = shown(main);
            // Detach and attach destroy and rebuild the fragment's view, and
            // executePendingTransactions runs each at once so the next line sees the rebuilt view.
            fm.beginTransaction().detach(tab).commit();
            fm.executePendingTransactions();
            fm.beginTransaction().attach(tab).commit();
            fm.executePendingTransactions();
            // The strip's first child holds one view per tab, and tabs two, three and four expect
            // 2, 3 and 4 entries (i + 2), so a rebuild must neither drop nor repeat entries.
            assertEquals(i + 2, ((ViewGroup) ((ViewGroup) main.findViewById(strips[i])).getChildAt(0)).getChildCount());
        }
    }

    @Test
    public void tabPagesComeBackWhenTheActivityIsRecreated() throws Exception {
        // The same setup as signedIn, but the ActivityController is kept so the activity can be
        // recreated.
        UserInfoUtil.setUserId(RuntimeEnvironment.getApplication(), "1001");
        UserInfoUtil.setShopId(RuntimeEnvironment.getApplication(), "11");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        int[] tabs = {R.id.m_main_tab_two, R.id.m_main_tab_three, R.id.m_main_tab_four};
        for (int tab : tabs) {
            controller.get().findViewById(tab).performClick();
            AppRunner.idleUntil(() -> true);
        }
        // Every tab was opened before recreation, so each tab fragment exists when the activity is
        // rebuilt.
        controller.recreate();
        MainActivity main = controller.get();
        // After recreation the home tab is shown again.
        assertTrue(shown(main) instanceof OneFragment);
        main.findViewById(R.id.m_main_tab_two).performClick();
        AppRunner.idleUntil(() -> true);
        // The second page of each strip must still load rows: the refund button text on tab two
        // and an amount on tab three.
        tapTab(main.findViewById(R.id.m_fragment_two_tabs), 1);
        awaitText(main, "确定退款");
        main.findViewById(R.id.m_main_tab_three).performClick();
        AppRunner.idleUntil(() -> true);
        tapTab(main.findViewById(R.id.m_fragment_three_tabs), 1);
        awaitText(main, "59.90元");
        main.findViewById(R.id.m_main_tab_four).performClick();
        // The finance tab only has to show some count ending in "单"; any number of digits is
        // accepted.
        await("finance figures", () -> AppRunner.texts(main).stream().anyMatch(text -> text.matches("\\d+单")));
    }

    @Test
    public void homeShowsPortalFigures() throws Exception {
        // Each test has a new cache folder, but Glide's singleton keeps the disk cache of the first test.
        Method tearDown = Glide.class.getDeclaredMethod("tearDown");
        // Glide.tearDown is private, so reflection is used, and it is static, so it is invoked
        // with a null receiver.
        tearDown.setAccessible(true);
        tearDown.invoke(null);
        MainActivity main = signedIn("1001", "11");
        awaitText(main, "禾一生鲜店");
        List<String> texts = AppRunner.texts(main);
        // The message is the whole text list, so a failure shows what was on screen.
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("2027-06-30到期", "金牌店铺")));
        // Takes the texts after "金牌店铺" that end in "单" or "元", in screen order, and expects the
        // same count and amount pair twice.
        assertEquals(java.util.Arrays.asList("12单", "135.00元", "12单", "135.00元"),
                texts.subList(texts.indexOf("金牌店铺") + 1, texts.size()).stream()
                        .filter(t -> t.endsWith("单") || t.endsWith("元")).collect(java.util.stream.Collectors.toList()));
        ImageView logo = (ImageView) main.findViewById(R.id.m_fragment_one_shop_img);
        // The logo counts as loaded once Glide has put a GlideDrawable into the view.
        await("logo loaded", () -> logo.getDrawable() instanceof GlideDrawable);
    }

    @Test
    public void failedHomeShowsErrorAndTapRetries() throws Exception {
        // Shop 99 is not in the portal data, so the home request fails and the error view shows
        // "请求失败".
        MainActivity main = signedIn("1001", "99");
        awaitText(main, "请求失败");
        // The stored shop id is set right before the retry, and the retry then succeeds with it.
        // The tap goes to the parent of m_vary_error_text, which takes the retry click.
        UserInfoUtil.setShopId(main, "11");
        ((android.view.View) main.findViewById(R.id.m_vary_error_text).getParent()).performClick();
        awaitText(main, "禾一生鲜店");
    }
}
