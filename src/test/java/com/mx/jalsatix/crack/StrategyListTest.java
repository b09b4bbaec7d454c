/*
 * Drives the strategy tab end to end. StrategyTabFragment is added to a bare activity, and its
 * list loads from TestServer or, when offline, from StrategyDao. Loads wait in a paused executor.
 * Cached detail, user state and view counts set up before a load show how server data is merged
 * with what is kept locally.
 */
package com.mx.jalsatix.crack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.mx.jalsatix.R;
import com.mx.tellarel.popcap.pvz2cthddl.activity.StrategyDetailActivity;
import com.mx.tellarel.popcap.pvz2cthddl.bean.StrategyInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StrategyListTest {
    private static final String PKG = "com.mx.jalsatix";
    private final PausedExecutorService executor = new PausedExecutorService();
    private TestServer server;
    private FragmentActivity activity;

    @Before
    public void setUp() throws Exception {
        ShadowPausedAsyncTask.overrideExecutor(executor);
        server = new TestServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Builds one JSON list item. The title contains spaces so the row's shortened title can be
     * told apart from the full one.
     */
    private static String item(int id, int likeNum, int viewNum) {
        return "{\"id\":" + id + ",\"packageName\":\"" + PKG + "\",\"title\":\"Guide" + id + " part one\","
                + "\"content\":\"server " + id + "\",\"likeNum\":" + likeNum + ",\"viewNum\":" + viewNum
                + ",\"scaleIconUrl\":\"s" + id + ".png\",\"iconUrl\":\"i.png\",\"author\":\"admin\","
                + "\"generateTime\":\"2026-0" + id + "-01 09:30:00\",\"updateTime\":\"2026-03-01 00:00:00\"}";
    }

    /**
     * Builds a StrategyInfo for direct DAO writes, keyed by id and placed in the given package.
     */
    private static StrategyInfo info(int id, String packageName) {
        return new StrategyInfo("s.png", id, "c" + id, "2026-01-01 00:00:00", "admin", "Title" + id,
                packageName, 0, "i.png", id, "2026-01-01 00:00:00", 0, 0);
    }

    /**
     * The first idle lets the fragment start its load, runAll performs the request, and the second
     * idle delivers the result on the main thread.
     */
    private ListView showList() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new StrategyTabFragment()).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        executor.runAll();
        shadowOf(Looper.getMainLooper()).idle();
        return (ListView) activity.findViewById(R.id.lv_fragment_strategy);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void onlineListIsCachedSortedMergedAndShown() {
        // The server lists id 2 before id 1, but the list must still show id 1 first.
        server.reply = "{\"infocode\":0,\"data\":[" + item(2, 3, 25000) + "," + item(1, 12000, 7) + "]}";
        StrategyInfo cached = info(1, PKG);
        cached.setContent("cached 1");
        cached.setLiked(1);
        // Cached content and the liked flag for id 1 exist before the load, and the assertions
        // below show that the load keeps them.
        StrategyDao.getInstance().saveDetail(cached);
        StrategyDao.getInstance().saveUserState(cached);
        // This local view count of 8 is shown later in place of the server's 7.
        PrefsHelper.putInt("viewed1", 8);

        ListView list = showList();

        assertEquals("/mod/getStrategyList", server.lastPath);
        // Asks for the first page of ten as a form-encoded POST body.
        assertEquals("packageName=" + PKG + "&pageNum=1&pageSize=10", server.lastBody);
        assertEquals(2, StrategyDao.getInstance().loadStrategies(PKG).size());
        assertEquals("cached 1", StrategyDao.getInstance().loadContent(1));
        // Id 2 had nothing cached, so its content comes from the server.
        assertEquals("server 2", StrategyDao.getInstance().loadContent(2));
        assertEquals(1, (int) StrategyDao.getInstance().loadUserState(1).get("liked"));

        assertEquals(2, list.getAdapter().getCount());
        View first = list.getAdapter().getView(0, null, list);
        // The row shows the title cut down to Guide1, while the detail screen shows the full
        // title.
        assertEquals("Guide1", text(first, R.id.lv_fragment_strategy_item_tv));
        assertEquals("8", text(first, R.id.fragment_strategy_view_num));
        // 12000 likes shows as 大于1w and 25000 views as 大于2w: counts of ten thousand or more are
        // shown in whole ten-thousands, and smaller counts such as 3 as plain numbers.
        assertEquals("大于1w", text(first, R.id.fragment_strategy_like_num));
        // Only the date part of generateTime is shown, without the time.
        assertEquals("2026-01-01", text(first, R.id.generatetime));
        View second = list.getAdapter().getView(1, null, list);
        assertEquals("大于2w", text(second, R.id.fragment_strategy_view_num));
        assertEquals("3", text(second, R.id.fragment_strategy_like_num));
    }

    @Test
    public void otherInfocodeToastsResult() {
        // Any infocode other than 0 shows the reply's result text in a toast and leaves the list
        // without an adapter.
        server.reply = "{\"infocode\":2,\"result\":\"没有攻略\"}";
        ListView list = showList();
        assertEquals("没有攻略", ShadowToast.getTextOfLatestToast());
        assertNull(list.getAdapter());
    }

    /**
     * Has no assertion: it passes if delivering the reply to a destroyed fragment throws nothing.
     */
    @Test
    public void replyAfterLeavingIsDropped() {
        server.reply = "{\"infocode\":0,\"data\":[" + item(1, 3, 7) + "]}";
        ActivityController<FragmentActivity> left = Robolectric.buildActivity(FragmentActivity.class).setup();
        left.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new StrategyTabFragment()).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        left.pause().stop().destroy();
        executor.runAll();
        shadowOf(Looper.getMainLooper()).idle(); // the reply reaches a fragment with no context
    }

    @Test
    public void offlineShowsCachedStrategiesOfThisPackage() {
        Context context = RuntimeEnvironment.getApplication();
        // With no active network, the list must come from StrategyDao and no request is sent.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // Ids 5 and 4 are saved in that order, plus one strategy from another package that the
        // list must leave out.
        for (StrategyInfo s : new StrategyInfo[]{info(5, PKG), info(4, PKG), info(3, "other.game")}) {
            StrategyDao.getInstance().saveStrategy(s);
            StrategyDao.getInstance().saveUserState(s);
        }

        ListView list = showList();

        assertNull(server.lastPath);
        assertEquals(2, list.getAdapter().getCount());
        // Rows appear in ascending id order, 4 before 5, whatever the order they were saved in.
        assertEquals(4, ((StrategyInfo) list.getAdapter().getItem(0)).getId());
        assertEquals(5, ((StrategyInfo) list.getAdapter().getItem(1)).getId());
    }

    @Test
    public void openingCountsViewOnceAndDetailCountsLikeOnce() {
        server.reply = "{\"infocode\":0,\"data\":[" + item(1, 3, 7) + "]}";
        ListView list = showList();

        // Two clicks on the same row raise the view count from 7 to 8 only once, set the viewed
        // flag and store 8 in the prefs key viewed1.
        list.performItemClick(null, 0, 0);
        list.performItemClick(null, 0, 0);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(StrategyDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(8, StrategyDao.getInstance().loadStrategies(PKG).get(0).getViewNum());
        assertEquals(1, (int) StrategyDao.getInstance().loadUserState(1).get("viewed"));
        assertEquals(8, PrefsHelper.getInt("viewed1"));

        ActivityController<StrategyDetailActivity> detail =
                Robolectric.buildActivity(StrategyDetailActivity.class, intent).setup();
        assertEquals("Guide1 part one", ((TextView) detail.get().findViewById(R.id.tv_title)).getText().toString());
        assertEquals("server 1", ((TextView) detail.get().findViewById(R.id.tv_content)).getText().toString());
        // Recreating the activity must keep the same content on screen.
        detail.recreate();
        assertEquals("server 1", ((TextView) detail.get().findViewById(R.id.tv_content)).getText().toString());
        // Two like taps raise the count from 3 to 4 only once, in the view, in the DAO row and in
        // the prefs key liked1.
        detail.get().findViewById(R.id.ll_like).performClick();
        detail.get().findViewById(R.id.ll_like).performClick();
        assertEquals("4", ((TextView) detail.get().findViewById(R.id.tv_like_num)).getText().toString());
        assertEquals(4, StrategyDao.getInstance().loadStrategies(PKG).get(0).getLikeNum());
        assertEquals(1, (int) StrategyDao.getInstance().loadUserState(1).get("liked"));
        assertEquals(4, PrefsHelper.getInt("liked1"));

        // Destroying the detail screen refreshes the list, so its row now shows 4.
        detail.pause().stop().destroy();
        assertEquals("4", text(list.getAdapter().getView(0, null, list), R.id.fragment_strategy_like_num));
    }
}
