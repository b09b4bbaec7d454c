/*
 * Shows one strategy passed in the intent, preferring the content that StrategyDao has cached, and
 * lets the user like it once. A like writes the liked flag, the raised count and a prefs copy of
 * that count. onDestroy then asks the list fragment to refresh so its row shows the new count.
 */
package com.mx.tellarel.popcap.pvz2cthddl.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mx.jalsatix.R;
import com.mx.jalsatix.crack.ContentFragment;
import com.mx.jalsatix.crack.PrefsHelper;
import com.mx.jalsatix.crack.StrategyDao;
import com.mx.jalsatix.crack.StrategyListFragment;
import com.mx.tellarel.popcap.pvz2cthddl.bean.StrategyInfo;

/**
 * 攻略详情：标题、缓存的内容和点赞。关闭时刷新攻略列表的浏览数和点赞数。
 */
public class StrategyDetailActivity extends FragmentActivity implements View.OnClickListener {

    private StrategyInfo strategy;
    private TextView likeNumText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_strategy_detail);

        // The extra is required, because the whole screen reads from this object.
        strategy = (StrategyInfo) getIntent().getSerializableExtra("strategyInfo");
        ((TextView) findViewById(R.id.tv_title)).setText(strategy.getTitle());

        ImageView backButton = (ImageView) findViewById(R.id.iv_back);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(this);

        findViewById(R.id.ll_like).setOnClickListener(this);
        likeNumText = (TextView) findViewById(R.id.tv_like_num);
        likeNumText.setText("" + strategy.getLikeNum());

        String content = StrategyDao.getInstance().loadContent(strategy.getId());
        // A null from loadContent means nothing is cached for this id, so the content sent with
        // the intent is used instead.
        if (content == null) {
            content = strategy.getContent();
        }
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_content, new ContentFragment(content)).commit();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_like:
                // 与列表中的浏览数一样，只有第一次点赞才计数
                if (strategy.getLiked() == 0) {
                    // The flag is set and saved before the count is raised. In the test a count of
                    // 3 becomes 4 and stays 4 after a second tap.
                    strategy.setLiked(1);
                    StrategyDao.getInstance().saveUserState(strategy);

                    strategy.setLikeNum(strategy.getLikeNum() + 1);
                    StrategyDao.getInstance().saveStrategy(strategy);

                    // The prefs key is liked plus the id, for example liked1, and it holds the new
                    // count.
                    PrefsHelper.putInt("liked" + strategy.getId(), strategy.getLikeNum());
                    likeNumText.setText("" + strategy.getLikeNum());
                }
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // instance is static and is null when no list exists. The refresh lets the list row show
        // the raised like count.
        if (StrategyListFragment.instance != null) {
            StrategyListFragment.instance.refresh();
        }
    }
}
