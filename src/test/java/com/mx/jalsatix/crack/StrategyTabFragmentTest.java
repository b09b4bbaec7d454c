/*
 * Checks the strategy tab's layout with no list load. The ViewPager's first page must be the
 * strategy list and the tab underline must be widened. Selecting a page must give its label the
 * selected colour and the other label the normal colour.
 */
package com.mx.jalsatix.crack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import com.mx.jalsatix.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class StrategyTabFragmentTest {

    @Test
    public void pagerHoldsListTabLineIsWidenedAndSelectionRecoloursLabels() {
        // The list's load is held, so nothing is fetched.
        ShadowPausedAsyncTask.overrideExecutor(new PausedExecutorService());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        StrategyTabFragment fragment = new StrategyTabFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        ViewPager pager = (ViewPager) activity.findViewById(R.id.fragment4_viewpager);
        assertTrue(((FragmentTabAdapter) pager.getAdapter()).getItem(0) instanceof StrategyListFragment);
        ImageView line = (ImageView) activity.findViewById(R.id.iv_tabline);
        // The underline's width is set to the drawable's own width plus 60.
        assertEquals(line.getDrawable().getIntrinsicWidth() + 60, line.getLayoutParams().width);

        TextView tab1 = (TextView) activity.findViewById(R.id.tv_top_tab1);
        TextView tab2 = (TextView) activity.findViewById(R.id.tv_top_tab2);
        // Colours are read from resources, so the test keeps working if they change.
        int select = activity.getResources().getColor(R.color.main_bottom_text_select);
        int normal = activity.getResources().getColor(R.color.main_bottom_text_normal);
        // A new inner-class listener is called directly; page 1 must give tab 2 the selected
        // colour and tab 1 the normal colour.
        fragment.new TabPageChangeListener().onPageSelected(1);
        assertEquals(normal, tab1.getCurrentTextColor());
        assertEquals(select, tab2.getCurrentTextColor());
        // Going back to page 0 gives the first label the selected colour again.
        fragment.new TabPageChangeListener().onPageSelected(0);
        assertEquals(select, tab1.getCurrentTextColor());
        assertEquals(normal, tab2.getCurrentTextColor());
    }
}
