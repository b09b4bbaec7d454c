/*
 * Hosts the bottom tabs. Each TabItem supplies its icons, label and fragment class, and the
 * FragmentTabHost swaps that fragment into realtabcontent. onTabChanged repaints the selected
 * state of every item.
 */
package com.mx.tellarel.popcap.pvz2cthddl.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTabHost;
import android.widget.TabHost;

import com.mx.jalsatix.R;
import com.mx.jalsatix.crack.MoreFragment;
import com.mx.jalsatix.crack.StrategyTabFragment;
import com.mx.tellarel.popcap.pvz2cthddl.bean.TabItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 启动页：底部标签，攻略和更多
 */
public class MainActivity extends FragmentActivity implements TabHost.OnTabChangeListener {

    private FragmentTabHost tabHost;
    /**
     * Package-private so LaunchApp can read the labels. The list order matches the host's tab
     * indices: 0 is strategy and 1 is more.
     */
    List<TabItem> tabItems = new ArrayList<TabItem>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        tabItems.add(new TabItem(R.drawable.ic_tab_strategy, R.drawable.ic_tab_strategy_selected,
                R.string.tab_strategy, StrategyTabFragment.class));
        tabItems.add(new TabItem(R.drawable.ic_tab_more, R.drawable.ic_tab_more_selected,
                R.string.tab_more, MoreFragment.class));

        tabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
        // setup must run before addTab, because adding a tab needs the fragment manager and the
        // container id.
        tabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);
        for (TabItem item : tabItems) {
            TabHost.TabSpec spec = tabHost.newTabSpec(item.resolveText(this)).setIndicator(item.createView(this));
            tabHost.addTab(spec, item.fragmentClass, null);
        }
        tabHost.setOnTabChangedListener(this);
        // Called once by hand so the first tab is drawn as selected, since registering the
        // listener does not report the tab that is already current.
        onTabChanged(tabHost.getCurrentTabTag());
    }

    @Override
    public void onTabChanged(String tabId) {
        for (int i = 0; i < tabItems.size(); i++) {
            // Compares each index with getCurrentTab, so the tabId argument is not used.
            tabItems.get(i).updateState(i == tabHost.getCurrentTab(), this);
        }
    }
}
