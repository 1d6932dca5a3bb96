/*
 * Checks the statistics screen of a group account. open() signs in, taps the statistics button and
 * launches StatisticsActivity from the started intent, keeping it in screen for the helpers.
 * totalIs() and top3Is() poll the total text and the top-three list until they match, since the
 * figures arrive after the screen opens. rankings() waits until both lists of the ranking screen
 * have loaded, then binds every row. The last test first enables a consultant from the admin side,
 * so that consultant shows up in the figures.
 */
package com.qz.ycj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.github.mikephil.charting.charts.LineChart;
import com.qz.ycj.bean.RankBean;
import com.qz.ycj.ui.fragment.list.PagedListFragment;
import com.shop.ui.ConsultantDetailActivity;
import com.shop.ui.NewMainActivity;
import com.shop.ui.RankingListActivity;
import com.shop.ui.StatisticsActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** Order statistics (ranges, orders/sales, shop filter, top three) and the ranking lists. */
public class StatisticsTest extends AppTestBase {

    /**
     * Set by open() or directly in a test. totalIs, top3Is and pickShop read it, so it must be set
     * before they run.
     */
    private StatisticsActivity screen;

    private void open() {
        NewMainActivity main = launch(NewMainActivity.class, signIn("group", "123456", 2));
        main.findViewById(R.id.btn_statistics).performClick();
        screen = launch(StatisticsActivity.class, nextStarted());
    }

    private void pickShop(String search) {
        pickShop(screen, R.id.statistics_shop, search);
    }

    /** The lists of RankingListActivity once both have loaded, their rows drawn. */
    private static List<String> rankings(RankingListActivity ranking) {
        List<String> lists = new ArrayList<>();
        assertTrue(waitFor(() -> {
            // Cleared on each poll so only the latest read counts. An adapter with no items joins
            // to the empty string, so the contains check rejects a list that is still empty.
            lists.clear();
            for (Fragment f : ranking.getSupportFragmentManager().getFragments()) {
                if (f instanceof PagedListFragment && ((PagedListFragment<?>) f).getAdapter() != null) {
                    lists.add(String.join(",", names(((PagedListFragment<?>) f).getAdapter())));
                }
            }
            return lists.size() == 2 && !lists.contains("");
        }));
        // Each row is bound once with a null convertView, so a row whose binding throws fails the
        // test here.
        for (Fragment f : ranking.getSupportFragmentManager().getFragments()) {
            if (f instanceof PagedListFragment) {
                ListView rows = ((PagedListFragment<?>) f).getListView();
                for (int i = 0; i < rows.getAdapter().getCount(); i++) rows.getAdapter().getView(i, null, rows);
            }
        }
        return lists;
    }

    private boolean totalIs(String text) {
        return waitFor(() -> text.equals(text(screen, R.id.statistics_total)));
    }

    private static List<String> names(ListAdapter adapter) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            RankBean rank = (RankBean) adapter.getItem(i);
            // An entry is the user name, a space and getAMount(): a count such as 6 on the orders
            // tab, an amount such as 4400.00 on the sales tab.
            names.add(rank.getUserName() + " " + rank.getAMount());
        }
        return names;
    }

    private boolean top3Is(String expected) {
        ListView top3 = (ListView) screen.findViewById(R.id.statistics_top3);
        // The adapter is read again on each poll, and the joined string is compared, so row order
        // matters.
        return waitFor(() -> expected.equals(String.join(",", names(top3.getAdapter()))));
    }

    @Test
    public void rangesAndTabsShowCountsAndAmounts() {
        open();
        // group shops 101+102: 15 paid orders in the last 7 days, 20 in 30; finished orders rank the SAs
        assertTrue(totalIs("15单"));
        LineChart chart = (LineChart) screen.findViewById(R.id.statistics_chart);
        // One entry per day: 7 for the default range and 30 after range_30.
        assertEquals(7, chart.getData().getEntryCount());
        assertTrue(top3Is("王强 6,赵磊 3,李娜 2"));
        screen.findViewById(R.id.range_30).performClick();
        assertTrue(totalIs("20单"));
        assertEquals(30, chart.getData().getEntryCount());

        screen.findViewById(R.id.tab_sales).performClick();
        assertTrue(totalIs("12199.00元"));
        assertTrue(top3Is("李娜 4400.00,王强 3299.00,赵磊 1420.00"));
        // Index 29 is the last of the 30 points. The axis label there must equal String.valueOf of
        // its Y value, for example 299.0 for a value of 299.
        float today = chart.getData().getDataSets().get(0).getValues().get(29).getY();
        assertEquals(String.valueOf(today), chart.getXAxis().getFormattedLabel(29));
    }

    @Test
    public void shopFilterNarrowsTheFigures() {
        open();
        assertTrue(totalIs("15单"));
        pickShop("福田");

        assertEquals("福田店", text(screen, R.id.statistics_shop));
        assertTrue(totalIs("4单"));
        assertTrue(top3Is("赵磊 3"));
    }

    @Test
    public void rankingListsOrderByCountAndByAmount() {
        open();
        screen.findViewById(R.id.ranking_list).performClick();
        List<String> lists = rankings(launch(RankingListActivity.class, nextStarted()));
        assertEquals("王强 6,赵磊 3,李娜 2", lists.get(0));
        assertEquals("李娜 4400.00,王强 3299.00,赵磊 1420.00", lists.get(1));
    }

    @Test
    public void aConsultantWithoutAPhotoDrawsInTheRankings() {
        NewMainActivity main = launch(NewMainActivity.class, signIn("admin", "123456", 3));
        ConsultantDetailActivity.start(main, server.userId("13800000007"));
        ConsultantDetailActivity detail = launch(ConsultantDetailActivity.class, nextStarted());
        // The account must start disabled. After the button is pressed, the status must switch to
        // in use before statistics are opened.
        assertTrue(waitFor(() -> "启用账号".equals(text(detail, R.id.btn_action))));
        detail.findViewById(R.id.btn_action).performClick();
        assertTrue(waitFor(() -> "使用中".equals(text(detail, R.id.tv_status))));

        main.findViewById(R.id.btn_statistics).performClick();
        screen = launch(StatisticsActivity.class, nextStarted());
        pickShop("宝安");
        assertTrue(top3Is("钱涛 1"));
        ListView top3 = (ListView) screen.findViewById(R.id.statistics_top3);
        // Binds the top row, whose consultant has no photo, so a failure to draw it shows up here.
        top3.getAdapter().getView(0, null, top3);
        screen.findViewById(R.id.ranking_list).performClick();
        // endsWith, because this consultant must come last in the count ranking.
        assertTrue(rankings(launch(RankingListActivity.class, nextStarted())).get(0).endsWith("钱涛 1"));
    }
}
