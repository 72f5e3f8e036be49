/*
 * Robolectric tests for the finance tab. Each test signs in, taps the fourth main tab, and
 * compares the seven figure views on a page of the finance pager with expected strings. They cover
 * the first three pages, a failed load recovered by pull-to-refresh, and the custom-range dialog's
 * checks and its remembered start. Waiting and page lookup use helpers from PortalTestBase.
 */
package com.wellafen.heyi365.shop;

import android.app.Dialog;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.aigestudio.wheelpicker.widget.curved.WheelDatePicker;
import com.aigestudio.wheelpicker.widget.curved.WheelTimePicker;
import com.config.utils.UserInfoUtil;
import com.wellafen.heyi365.shop.fragment.FourFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;

import portal.AppRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Finance figures for today, this week, this month and a chosen range. */
public class FinanceTest extends PortalTestBase {

    /**
     * The order here is the order of every expected list: entry i is compared with the view at
     * FIGURES[i].
     */
    private static final int[] FIGURES = {R.id.m_fragment_four_price, R.id.m_fragment_four_num,
            R.id.m_fragment_four_yfk_num, R.id.m_fragment_four_yfk_price, R.id.m_fragment_four_ytk_num,
            R.id.m_fragment_four_ytk_price, R.id.m_fragment_four_khdj};
    /**
     * With shop "11", the first three pages all expect these same values.
     */
    private static final List<String> TODAY = Arrays.asList("135.00元", "12单", "12单", "135.00元", "0单", "0.00元", "11.25");

    private static MainActivity finance(String shopId) throws InterruptedException {
        // The first argument stays "1001", and only the shop id varies between tests.
        MainActivity main = signedIn("1001", shopId);
        main.findViewById(R.id.m_main_tab_four).performClick();
        AppRunner.idleUntil(() -> true);
        return main;
    }

    private static void awaitFigures(final MainActivity main, int position, List<String> expected) throws Exception {
        final View page = page(main, FourFragment.class, R.id.m_fragment_four_content_pager, position);
        // The check polls until every text matches. A view not yet in the page gives null, so the
        // comparison fails until all seven exist.
        await("figures " + expected, () -> {
            String[] shown = new String[FIGURES.length];
            for (int i = 0; i < FIGURES.length; i++) {
                TextView figure = (TextView) page.findViewById(FIGURES[i]);
                shown[i] = figure == null ? null : figure.getText().toString();
            }
            return Arrays.asList(shown).equals(expected);
        });
    }

    /** Waits for a range dialog other than the given one to show (a page's progress dialog may open after it). */
    private static Dialog rangeDialog(Dialog other) throws InterruptedException {
        // A one-element array carries the result out of the lambda, which can capture only
        // effectively final locals.
        final Dialog[] found = new Dialog[1];
        await("a range dialog shows", () -> {
            for (Dialog shown : ShadowDialog.getShownDialogs()) {
                // The dialog is recognised by its start-time view, and other is skipped so a
                // reopened dialog is found rather than one already known.
                if (shown != other && shown.isShowing() && shown.findViewById(R.id.m_dialog_start_time) != null) {
                    found[0] = shown;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** A pull ends: the layout tells its listener (its spinner animation does not run under Robolectric). */
    private static void pull(View view) throws Exception {
        // The listener is read by reflection from SwipeRefreshLayout's private field mListener and
        // called directly.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(view)).onRefresh();
    }

    @Test
    public void todayWeekAndMonthShowPortalFigures() throws Exception {
        // Pages 0, 1 and 2 each load separately and must show the same figures.
        MainActivity main = finance("11");
        awaitFigures(main, 0, TODAY);
        View tabs = main.findViewById(R.id.m_fragment_four_tabs);
        tapTab(tabs, 1);
        awaitFigures(main, 1, TODAY);
        tapTab(tabs, 2);
        awaitFigures(main, 2, TODAY);
    }

    @Test
    public void pullToRefreshReloadsShownPage() throws Exception {
        // With shop "99", the week page's request fails and shows 请求失败.
        MainActivity main = finance("99");
        tapTab(main.findViewById(R.id.m_fragment_four_tabs), 1);
        await("this week's request failed", () -> AppRunner.texts(
                page(main, FourFragment.class, R.id.m_fragment_four_content_pager, 1)).contains("请求失败"));
        // Changing the shop before the pull means the reload's request gives today's figures,
        // which shows that the pull refetches.
        UserInfoUtil.setShopId(main, "11");
        pull(main.findViewById(R.id.m_fragment_four_swiperefreshLayout));
        awaitFigures(main, 1, TODAY);
    }

    @Test
    public void customRangeDialog() throws Exception {
        MainActivity main = finance("11");
        tapTab(main.findViewById(R.id.m_fragment_four_tabs), 3);
        // Page 3 opens the range dialog, and null accepts any range dialog.
        Dialog dialog = rangeDialog(null);
        WheelDatePicker date = (WheelDatePicker) ((ViewGroup) dialog.findViewById(R.id.m_dialog_datecontainer)).getChildAt(0);
        WheelTimePicker time = (WheelTimePicker) ((ViewGroup) dialog.findViewById(R.id.m_dialog_timecontainer)).getChildAt(0);
        // Confirming before any date is chosen leaves the dialog open with 请选择日期.
        dialog.findViewById(R.id.m_dialog_sure).performClick();
        awaitText(main, "请选择日期");

        date.setCurrentDate(2030, 1, 1);
        time.setCurrentTime(0, 0);
        // With the pickers at 2030-01-01 00:00 and the end field selected, confirming is rejected
        // with 时间选择不正确.
        dialog.findViewById(R.id.m_dialog_end_time).performClick();
        dialog.findViewById(R.id.m_dialog_sure).performClick();
        awaitText(main, "时间选择不正确");

        LocalDate start = LocalDate.now().minusDays(40);
        dialog.findViewById(R.id.m_dialog_start_time).performClick();
        // With the start field selected, moving the date picker writes the start at once.
        // LocalDate prints as year-month-day with zero padding, and 00:00 comes from the earlier
        // time setting.
        date.setCurrentDate(start.getYear(), start.getMonthValue(), start.getDayOfMonth());
        assertEquals(start + " 00:00", ((TextView) dialog.findViewById(R.id.m_dialog_start_time)).getText().toString());
        dialog.findViewById(R.id.m_dialog_sure).performClick();
        // A valid range closes the dialog, and page 3 then shows figures that differ from today's.
        assertFalse(dialog.isShowing());
        awaitFigures(main, 3, Arrays.asList("444.90元", "25单", "25单", "444.90元", "1单", "20.00元", "17.80"));

        View tabs = main.findViewById(R.id.m_fragment_four_tabs);
        tapTab(tabs, 2);
        tapTab(tabs, 3);
        // Returning to page 3 shows a new range dialog, which must still hold the start chosen
        // before.
        Dialog again = rangeDialog(dialog);
        assertEquals(start + " 00:00", ((TextView) again.findViewById(R.id.m_dialog_start_time)).getText().toString());
    }
}
