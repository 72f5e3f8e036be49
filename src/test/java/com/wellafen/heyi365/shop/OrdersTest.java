/*
 * Exercises the order lists on the pending screen (tab two) and the processed screen (tab three),
 * using portal data where shop 11 has orders and shop 12 has none. The helpers open a bottom tab,
 * tap a page of its strip, and find that page's RecyclerView through PortalTestBase.page and
 * recycler before waiting for rows. The tests cover shipping and refunding from a row, paging ten
 * rows at a time with load-more and refresh, and the empty message of every list.
 */
package com.wellafen.heyi365.shop;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.wellafen.heyi365.shop.fragment.ThreeFragment;
import com.wellafen.heyi365.shop.fragment.TwoFragment;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import cn.iwgang.familiarrecyclerview.FamiliarRefreshRecyclerView;
import portal.AppRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Pending and processed orders, 10 a page. */
public class OrdersTest extends PortalTestBase {

    /**
     * Fails unless at least one item arrives, so empty lists are tested through their messages
     * instead.
     */
    private static RecyclerView list(MainActivity main, Class<?> tab, int pagerId, int position) throws Exception {
        RecyclerView list = recycler(page(main, tab, pagerId, position));
        await("rows arrive", () -> list.getAdapter().getItemCount() > 0);
        return list;
    }

    /** Opens a bottom tab and the page of its tab strip, and waits for that list's rows. */
    private static RecyclerView open(MainActivity main, int bottomTab, int strip, Class<?> tab, int pagerId, int position)
            throws Exception {
        main.findViewById(bottomTab).performClick();
        AppRunner.idleUntil(() -> true);
        // Page 0 is already shown when the tab opens, so the strip is only tapped for later pages.
        if (position > 0) {
            tapTab(main.findViewById(strip), position);
        }
        return list(main, tab, pagerId, position);
    }

    /**
     * Position 0 is orders to ship and position 1 is refunds waiting for confirmation.
     */
    private static RecyclerView pending(MainActivity main, int position) throws Exception {
        return open(main, R.id.m_main_tab_two, R.id.m_fragment_two_tabs, TwoFragment.class, R.id.m_fragment_two_content_pager, position);
    }

    /**
     * Positions 0, 1 and 2 are shipped, completed and refunded orders, as the empty messages in
     * emptyProcessedLists show.
     */
    private static RecyclerView processed(MainActivity main, int position) throws Exception {
        return open(main, R.id.m_main_tab_three, R.id.m_fragment_three_tabs, ThreeFragment.class,
                R.id.m_fragment_three_content_pager, position);
    }

    /**
     * Texts of the first laid-out row, which is the top row while the list is scrolled to its
     * start.
     */
    private static List<String> firstRow(RecyclerView list) {
        return AppRunner.texts(list.getChildAt(0));
    }

    /** Scrolls the laid-out list to its end; a load-more shows its footer at once. */
    private static void scrollToEnd(RecyclerView list) throws InterruptedException {
        // Waits for laid-out rows so there is something to scroll, and 100000 px is far more than
        // a page, so the list reaches its end.
        await("rows laid out", () -> list.getChildCount() > 0);
        list.scrollBy(0, 100000);
    }

    @Test
    public void shipPendingOrder() throws Exception {
        MainActivity main = signedIn("1001", "11");
        RecyclerView list = pending(main, 0);
        // The first page holds ten rows.
        assertEquals(10, list.getAdapter().getItemCount());
        assertTrue(firstRow(list).toString(), firstRow(list).containsAll(
                Arrays.asList("20260012", "禾一生鲜店", "草莓", "x1", "10.00", "总计：10.00", "发货")));
        list.getChildAt(0).findViewById(R.id.m_item_fragment_two_fh).performClick();
        awaitText(main, "发货成功");
        // Order 20260012 leaves the list after shipping, so the list reloads with 20260011 at the
        // top.
        await("shipped order leaves the list", () -> list.getChildCount() > 0 && firstRow(list).contains("20260011"));
    }

    @Test
    public void pendingOrdersLoadMoreUntilShortPageAndRefresh() throws Exception {
        MainActivity main = signedIn("1001", "11");
        RecyclerView list = pending(main, 0);
        assertEquals(10, list.getAdapter().getItemCount());
        scrollToEnd(list);
        // The second page adds 2 rows, so 10 + 2 = 12.
        await("second page", () -> list.getAdapter().getItemCount() == 12);
        scrollToEnd(list);
        // Because 2 is fewer than 10, load-more is over, so scrolling again adds nothing, not even
        // a footer.
        assertEquals("a short page ends load-more", 12, list.getAdapter().getItemCount());
        // The list's refresh is then started directly, as pulling down would start it.
        AppRunner.idleUntil(() -> true);

        ((FamiliarRefreshRecyclerView) list.getParent()).onRefresh();
        list.scrollBy(0, -100000); // while the refresh loads
        // A refresh loads only page 1, so the count drops from 12 to 10.
        await("refresh reloads page 1", () -> list.getAdapter().getItemCount() == 10);
    }

    @Test
    public void confirmRefundThenRefusalThenEmpty() throws Exception {
        MainActivity main = signedIn("1001", "11");
        RecyclerView list = pending(main, 1);
        // Shop 11 has exactly one refund waiting, order 20260025 at 59.90.
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(firstRow(list).containsAll(Arrays.asList("20260025", "牛奶", "总计：59.90", "确定退款")));
        View button = list.getChildAt(0).findViewById(R.id.m_item_fragment_two_fh);
        button.performClick();
        awaitText(main, "退款成功");
        awaitText(main, "没有待退款订单");
        button.performClick(); // the same refund again, from the row still on screen a moment ago
        // The portal refuses a second refund of the same order and the screen shows its message.
        awaitText(main, "该订单暂不支持退款");
    }

    @Test
    public void emptyPendingLists() throws Exception {
        // Shop 12 has no orders, so each list shows its empty message.
        MainActivity main = signedIn("1002", "12");
        main.findViewById(R.id.m_main_tab_two).performClick();
        awaitText(main, "没有待发货订单");
        tapTab(main.findViewById(R.id.m_fragment_two_tabs), 1);
        awaitText(main, "没有待退款订单");
    }

    @Test
    public void processedOrdersAndEmptyLaterPage() throws Exception {
        MainActivity main = signedIn("1001", "11");
        RecyclerView shipped = processed(main, 0);
        assertEquals(10, shipped.getAdapter().getItemCount());
        assertTrue(firstRow(shipped).contains("20260022"));
        scrollToEnd(shipped);
        // A full page leaves load-more on, and its footer appears at once and counts as an 11th
        // item.
        assertEquals("a full page keeps load-more on", 11, shipped.getAdapter().getItemCount());
        // The next page is empty, so the footer is removed and the count returns to 10.
        await("an empty later page ends load-more", () -> shipped.getAdapter().getItemCount() == 10);
        scrollToEnd(shipped);
        // Once load-more has ended, a further scroll adds nothing.
        assertEquals(10, shipped.getAdapter().getItemCount());
        ((FamiliarRefreshRecyclerView) shipped.getParent()).onRefresh();
        shipped.scrollBy(0, -100000); // while the refresh loads
        // A refresh loads only the first page of ten rows again.
        await("refresh reloads page 1", () -> shipped.getAdapter().getItemCount() == 10);

        RecyclerView done = processed(main, 1);
        // The completed list has three orders, with 20260025 and its amount in "元" at the top.
        assertEquals(3, done.getAdapter().getItemCount());
        assertTrue(firstRow(done).containsAll(Arrays.asList("20260025", "59.90元")));
        RecyclerView refunded = processed(main, 2);
        // The refunded list has one order, 20260024.
        assertEquals(1, refunded.getAdapter().getItemCount());
        assertTrue(firstRow(refunded).contains("20260024"));
    }

    @Test
    public void emptyProcessedLists() throws Exception {
        MainActivity main = signedIn("1002", "12");
        main.findViewById(R.id.m_main_tab_three).performClick();
        awaitText(main, "没有已发货订单");
        tapTab(main.findViewById(R.id.m_fragment_three_tabs), 1);
        awaitText(main, "没有已完成订单");
        tapTab(main.findViewById(R.id.m_fragment_three_tabs), 2);
        awaitText(main, "没有已退款订单");
    }
}
