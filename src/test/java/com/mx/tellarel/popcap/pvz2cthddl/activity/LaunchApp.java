package com.mx.tellarel.popcap.pvz2cthddl.activity;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.mx.jalsatix.R;
import com.mx.jalsatix.crack.ApiConfig;
import com.mx.tellarel.popcap.pvz2cthddl.bean.TabItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/**
 * The app's start under Robolectric, its host here; not part of the test run. With the server
 * stand-in running (python3 stubs/server/server.py 8082):
 *
 *     mvn -q test -Dtest=LaunchApp -Dport=8082
 *
 * It points ApiConfig at 127.0.0.1, starts the launcher activity, lets the strategy list load and
 * prints what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void start() {
        // The port comes from the port system property, or 8082 if it is unset; both urls must be
        // set before the activity starts its load.
        ApiConfig.imageUrl = "http://127.0.0.1:" + System.getProperty("port", "8082") + "/";
        ApiConfig.baseUrl = ApiConfig.imageUrl + "mod/";
        PausedExecutorService background = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(background);

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // runAll performs the list request, and idling the looper then delivers its result to the
        // list.
        background.runAll();
        shadowOf(Looper.getMainLooper()).idle();

        StringBuilder screen = new StringBuilder("底部标签:");
        for (TabItem item : activity.tabItems) {
            screen.append(' ').append(item.label.getText());
        }
        screen.append("\n顶部标签: ").append(text(activity.getWindow().getDecorView(), R.id.tv_top_tab1))
                .append(' ').append(text(activity.getWindow().getDecorView(), R.id.tv_top_tab2));
        ListView list = (ListView) activity.findViewById(R.id.lv_fragment_strategy);
        ListAdapter adapter = list.getAdapter();
        // A null adapter means the load set no list, as happens with a non-zero infocode, and the
        // latest toast then holds the server's reason.
        if (adapter == null) {
            screen.append("\n攻略列表为空 ").append(ShadowToast.getTextOfLatestToast());
        }
        // The adapter is checked in the loop condition, so an empty list simply skips the rows.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, list);
            screen.append("\n  ").append(text(row, R.id.lv_fragment_strategy_item_tv))
                    .append("  浏览 ").append(text(row, R.id.fragment_strategy_view_num))
                    .append("  点赞 ").append(text(row, R.id.fragment_strategy_like_num))
                    .append("  ").append(text(row, R.id.generatetime));
        }

        ((FragmentTabHost) activity.findViewById(android.R.id.tabhost)).setCurrentTab(1);
        // Idling lets the tab switch attach MoreFragment, so lv_more exists before it is looked
        // up.
        shadowOf(Looper.getMainLooper()).idle();
        ListView more = (ListView) activity.findViewById(R.id.lv_more);
        screen.append("\n更多:");
        for (int i = 0; i < more.getAdapter().getCount(); i++) {
            screen.append(' ').append(text(more.getAdapter().getView(i, null, more), R.id.item_text));
        }
        System.out.println(screen);
    }
}
