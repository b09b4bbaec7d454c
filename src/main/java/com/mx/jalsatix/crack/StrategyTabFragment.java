/*
 * Hosts a ViewPager with two text tabs and an underline image that follows paging. onCreateView
 * builds everything once: it reads the screen width, binds the views and the pager adapter through
 * the child fragment manager, and then widens the underline. The page listener moves the underline
 * from screenWidth and the scroll offset, and recolors the tab titles when a page is selected. The
 * pager adapter is given one page, a StrategyListFragment.
 */
package com.mx.jalsatix.crack;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mx.jalsatix.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class StrategyTabFragment extends Fragment implements View.OnClickListener {

    private View rootView;
    private ViewPager viewPager;
    private FragmentManager fragmentManager;
    private ImageView tabLine;//viewpager下面的tab线
    private TextView tab1;
    private TextView tab2;
    /**
     * The measured underline width plus 60 pixels, set by updateTabLineWidth.
     */
    private int tabLineWidth;
    /**
     * Display width in pixels, read once in onCreateView and used for the underline positions.
     */
    private int screenWidth;

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void updateTabLineWidth(){
        int[] measuredSize = AppUtils.getMeasuredSize(tabLine);
        tabLineWidth = measuredSize[0];

        tabLineWidth+=60;
        ViewGroup.LayoutParams layoutParams = tabLine.getLayoutParams();
        layoutParams.width = tabLineWidth;
        tabLine.setLayoutParams(layoutParams);
    }

    private void bindViews(View view) {
        viewPager = (ViewPager) view.findViewById(R.id.fragment4_viewpager);
        tabLine = (ImageView) view.findViewById(R.id.iv_tabline);
        tab1 = (TextView) view.findViewById(R.id.tv_top_tab1);
        tab2 = (TextView) view.findViewById(R.id.tv_top_tab2);

        ArrayList<Fragment> data = new ArrayList<Fragment>();

        StrategyListFragment strategyListFragment = new StrategyListFragment();
        data.add(strategyListFragment);

        // The child fragment manager is used because these pages are nested in this fragment.
        // onCreateView sets it before calling bindViews.
        FragmentTabAdapter tabAdapter = new FragmentTabAdapter(fragmentManager, data);
        viewPager.setAdapter(tabAdapter);
        viewPager.setOnPageChangeListener(new TabPageChangeListener());
        viewPager.setCurrentItem(0, true);

        tab1.setOnClickListener(this);
        tab2.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_top_tab1:
                viewPager.setCurrentItem(0, true);
                break;
            case R.id.tv_top_tab2:
                viewPager.setCurrentItem(1, true);
                break;
        }
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The reused view is detached from its old parent, so the setup below runs only once per
        // fragment object.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        } else {
            rootView = inflater.inflate(R.layout.fragment_test_1, null);
            //获取屏幕的宽度
            WindowManager wm = (WindowManager) getContext().getSystemService(getContext().WINDOW_SERVICE);  //因为不是在activity里面，所以不能直接写getWindowerManager,所以要得到当前activity的窗口管理器
            //这里获取到窗口管理器后，就可以获得屏幕的一些宽高度信息
            screenWidth = wm.getDefaultDisplay().getWidth();//获取屏幕的宽度
            fragmentManager = getChildFragmentManager();

            bindViews(rootView);

            // Runs after bindViews, which looks up tabLine.
            updateTabLineWidth();
        }

        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(getContext());
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(getContext());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    class TabPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            LinearLayout.LayoutParams llp = (LinearLayout.LayoutParams) tabLine.getLayoutParams();//滑块的Layout

            if (position == 0) {//屏幕左右2个标签的移动距离不一样
                // On page 0 the margin grows with positionOffsetPixels. With screenWidth 1080 and
                // a 180-pixel underline at rest, it is 0 + (540 - 180) / 2 = 180, centered under
                // the left half. Halfway, with offset 0.5 and 540 pixels, it is (int)(1.5 * 540 /
                // 4) + 180 = 202 + 180 = 382.
                llp.leftMargin = (int) ((position + positionOffset + 1) * positionOffsetPixels / 4) + (screenWidth / 2 - tabLine.getWidth()) / 2;
            } else {
                // Other positions move in steps of a quarter of the screen width. At position 1
                // with offset 0, width 1080 and a 180-pixel underline, it is 2 * 1080 / 4 + 180 =
                // 720, centered under the right half.
                llp.leftMargin = (int) ((position + positionOffset + 1) * screenWidth / 4) + (screenWidth / 2 - tabLine.getWidth()) / 2;
            }

            tabLine.setLayoutParams(llp);//改变位置
        }


        private void resetTabColors() {
            tab1.setTextColor(getResources().getColor(R.color.color_black));
            tab2.setTextColor(getResources().getColor(R.color.color_black));
        }

        @Override
        public void onPageSelected(int position) {
            // Both titles are reset to black first, then the switch sets the selected and normal
            // colors for positions 0 and 1. Any other position leaves both black.
            resetTabColors();

            switch (position) {
                case 0:
                    tab1.setTextColor(getResources().getColor(R.color.main_bottom_text_select));
                    tab2.setTextColor(getResources().getColor(R.color.main_bottom_text_normal));
                    break;
                case 1:
                    tab1.setTextColor(getResources().getColor(R.color.main_bottom_text_normal));
                    tab2.setTextColor(getResources().getColor(R.color.main_bottom_text_select));
                    break;
            }

        }
    }
}
