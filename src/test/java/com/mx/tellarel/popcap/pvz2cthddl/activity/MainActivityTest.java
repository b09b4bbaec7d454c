/*
 * Robolectric tests that build MainActivity through its whole lifecycle and check the bottom tab
 * bar and the More menu. setUp runs before each test, so every test starts from a new activity on
 * tab 0. A test switches tabs through the FragmentTabHost and then drains the main looper. Only
 * after that are the fragment swap and the icon and colour changes visible to the assertions.
 */
package com.mx.tellarel.popcap.pvz2cthddl.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentTabHost;
import android.widget.ListView;
import android.widget.TextView;

import com.mx.jalsatix.R;
import com.mx.jalsatix.crack.FeedbackDialog;
import com.mx.jalsatix.crack.MoreFragment;
import com.mx.jalsatix.crack.ShareDialog;
import com.mx.jalsatix.crack.StrategyTabFragment;
import com.mx.tellarel.popcap.pvz2cthddl.bean.TabItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;
    private FragmentTabHost tabHost;

    @Before
    public void setUp() {
        // The strategy list's load is held, so nothing is fetched.
        ShadowPausedAsyncTask.overrideExecutor(new PausedExecutorService());
        // setup() drives the activity through create, start, resume and visible, so the tabs and
        // the first tab's fragment exist before any assertion.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        tabHost = (FragmentTabHost) activity.findViewById(android.R.id.tabhost);
    }

    /**
     * The icon is matched by the drawable resource it was created from, and the label by its
     * resolved colour, so a tab counts as selected only if both changed.
     */
    private void assertTab(TabItem item, int iconRes, int colorRes) {
        assertEquals(iconRes, shadowOf(item.icon.getDrawable()).getCreatedFromResId());
        assertEquals(activity.getResources().getColor(colorRes), item.label.getCurrentTextColor());
    }

    @Test
    public void startsOnStrategyTabAndSwitchingSwapsFragmentIconAndColour() {
        assertEquals("攻略", activity.tabItems.get(0).label.getText().toString());
        // The fragment is looked up by a tag equal to the tab's label text.
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("攻略") instanceof StrategyTabFragment);
        assertTab(activity.tabItems.get(0), R.drawable.ic_tab_strategy_selected, R.color.main_bottom_text_select);
        assertTab(activity.tabItems.get(1), R.drawable.ic_tab_more, R.color.main_bottom_text_normal);

        tabHost.setCurrentTab(1);
        // The tab change commits a fragment transaction that runs on the main looper, so the
        // looper must be idled before the More fragment is visible.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("更多").isVisible());
        assertTab(activity.tabItems.get(0), R.drawable.ic_tab_strategy, R.color.main_bottom_text_normal);
        assertTab(activity.tabItems.get(1), R.drawable.ic_tab_more_selected, R.color.main_bottom_text_select);
    }

    @Test
    public void moreMenuRowsOpenFeedbackAndShare() {
        tabHost.setCurrentTab(1);
        shadowOf(Looper.getMainLooper()).idle();
        ListView more = (ListView) activity.findViewById(R.id.lv_more);
        // The row view is built straight from the adapter at position 0, with no layout pass.
        TextView firstRow = (TextView) more.getAdapter().getView(0, null, more).findViewById(R.id.item_text);
        assertEquals("意见建议", firstRow.getText().toString());

        // With a null view, performItemClick still calls the list's item listener with this
        // position and id. Each check reads the newest dialog, so the order of the two clicks
        // matters.
        more.performItemClick(null, 0, 0);
        assertTrue(ShadowDialog.getLatestDialog() instanceof FeedbackDialog);
        more.performItemClick(null, 1, 1);
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShareDialog);
    }
}
