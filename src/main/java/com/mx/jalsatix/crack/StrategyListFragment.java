/*
 * Lists the strategy guides for the app's own package. They come from the server when the network
 * is up and from the local database through StrategyDao otherwise. A network reply is written into
 * the strategy, detail and user-state tables, then sortAndShow sorts by id, merges the local flags
 * and counts, and builds the adapter. Tapping a row marks it viewed once, raises its view count,
 * stores that in both the database and PrefsHelper, and opens the detail screen. The static
 * instance field exposes the live fragment, whose refresh re-merges state into the adapter.
 */
package com.mx.jalsatix.crack;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.mx.tellarel.popcap.pvz2cthddl.activity.StrategyDetailActivity;
import com.mx.tellarel.popcap.pvz2cthddl.bean.StrategyInfo;
import com.mx.jalsatix.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StrategyListFragment extends Fragment {

    private View rootView;
    private ListView listView;
    private StrategyListAdapter adapter;
    private ArrayList<StrategyInfo> strategies;
    /**
     * Set in onCreateView and cleared in onDestroy, so it is null whenever no list fragment is
     * alive.
     */
    public static StrategyListFragment instance = null;

    /**
     * For each strategy, copies its liked/viewed flags from the user-state table, and raises
     * viewNum or likeNum to the PrefsHelper value when that is larger. For example, a server
     * viewNum of 7 with a stored 8 shows 8, while a stored 5 leaves 7. Every strategy needs a
     * user-state row here, because the map returned for it is read directly.
     */
    private void refreshViewCounts() {
        for (int i = 0; i < strategies.size(); i++) {
            StrategyInfo strategy = strategies.get(i);

            HashMap<String, Integer> states = StrategyDao.getInstance().loadUserState(strategy.getId());

            strategy.setViewed(states.get("viewed"));
            strategy.setLiked(states.get("liked"));

            int viewNum = PrefsHelper.getInt("viewed" + strategy.getId());
            int likeNum = PrefsHelper.getInt("liked" + strategy.getId());
            if (viewNum > strategy.getViewNum()) {
                strategy.setViewNum(viewNum);
            }
            if (likeNum > strategy.getLikeNum()) {
                strategy.setLikeNum(likeNum);
            }

            strategies.set(i, strategy);
        }
    }

    /**
     * Sorting comes before the merge and the adapter, so the positions in the click handler index
     * the sorted list.
     */
    private void sortAndShow() {
        StrategyInfoComparator comparator = new StrategyInfoComparator();
        Collections.sort(strategies, comparator);
        refreshViewCounts();
        adapter = new StrategyListAdapter(getContext(), strategies);
        listView.setAdapter(adapter);
    }

    /**
     * Needs sortAndShow to have run first, because it reuses the adapter created there.
     */
    public void refresh() {
        refreshViewCounts();
        adapter.setStrategies(strategies);
        adapter.notifyDataSetChanged();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        instance = this;
        // On a later call the cached view is detached from its old parent and returned, so the
        // load and listener setup below run only once per fragment object.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        } else {
            rootView = inflater.inflate(R.layout.fragment_strategy, null);
            listView = (ListView) rootView.findViewById(R.id.lv_fragment_strategy);

            //fetch strategies data from network,
            if (AppUtils.isNetworkAvailable(getContext())) {
                StrategyLoadTask task = new StrategyLoadTask();
                // The arguments are the package name, page 1 and a page size of 10, so only the
                // first page is requested.
                task.execute(getContext().getPackageName(), 1, 10);
            } else {
                // Offline, the cached rows are shown as they are, and an empty database gives an
                // empty list.
                strategies = StrategyDao.getInstance().loadStrategies(getContext().getPackageName());
                sortAndShow();
            }

            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    StrategyInfo strategy = strategies.get(i);
                    // A strategy adds to viewNum only on its first open; for example, 7 becomes 8
                    // once, and later taps leave it unchanged.
                    if (strategy.getViewed() == 0) {
                        strategy.setViewed(1);
                        StrategyDao.getInstance().saveUserState(strategy);

                        strategy.setViewNum(strategy.getViewNum() + 1);
                        StrategyDao.getInstance().saveStrategy(strategy);

                        // The new count is also stored in PrefsHelper under "viewed" plus the id.
                        // refreshViewCounts then keeps 8 even if a later server list still says 7.
                        PrefsHelper.putInt("viewed" + strategy.getId(), strategy.getViewNum());
                    }

                    Intent intent=new Intent(getActivity(), StrategyDetailActivity.class);
                    intent.putExtra("strategyInfo", strategy);
                    startActivity(intent);
                }
            });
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
    public void onDestroy() {
        super.onDestroy();
        instance = null;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // adapter stays null until sortAndShow has run. Before then there are no list objects to
        // merge into.
        if (adapter != null) {
            refreshViewCounts();
        }
    }

    class StrategyLoadTask extends AsyncTask {
        @Override
        protected Object doInBackground(Object[] params) {
            return fetchStrategies(params);
        }

        /**
         * Builds a form body such as packageName=<pkg>&pageNum=1&pageSize=10 and returns the raw
         * response string.
         */
        protected String fetchStrategies(Object... params){
            StringBuilder sb = new StringBuilder();
            sb.append("packageName="+params[0]);
            sb.append("&pageNum="+params[1]);
            sb.append("&pageSize="+params[2]);

            String url = ApiConfig.baseUrl+ApiConfig.strategyListMethod;
            return AppUtils.postInfo(url, sb.toString());
        }

        @Override
        protected void onPostExecute(Object o) {
            // The user may have left before the reply came; a detached fragment has no context.
            if (getContext() != null) {
                parseStrategies((String)o);
            }
        }

        protected void parseStrategies(String response){
            super.onPostExecute(response);

            JSONObject js;
            // The list is replaced before parsing. An empty reply, or one that fails to parse,
            // leaves it empty, and no adapter is set in those cases.
            strategies = new ArrayList<StrategyInfo>();
            try {
                if (!TextUtils.isEmpty(response)) {
                    js = new JSONObject(response);
                    if (js.optInt("infocode") == 0) {
                        strategies.clear();
                        JSONArray array = js.optJSONArray("data");
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject one = array.optJSONObject(i);
                            StrategyInfo strategy =new StrategyInfo(
                                    one.optString("scaleIconUrl"),
                                    one.optInt("id"),
                                    one.optString("content"),
                                    one.optString("generateTime"),
                                    one.optString("author"),
                                    one.optString("title"),
                                    one.optString("packageName"),
                                    one.optInt("likeNum"),
                                    one.optString("iconUrl"),
                                    one.optInt("viewNum"),
                                    one.optString("updateTime"),
                                    0,
                                    0);
                            // Every item upserts its list row. The detail and user-state rows are
                            // written only when absent, so a stored liked/viewed flag is not reset
                            // by the 0, 0 passed to the constructor.
                            StrategyDao.getInstance().saveStrategy(strategy);

                            if (StrategyDao.getInstance().loadContent(strategy.getId()) == null) {
                                StrategyDao.getInstance().saveDetail(strategy);
                            }
                            if (StrategyDao.getInstance().loadUserState(strategy.getId()) == null) {
                                StrategyDao.getInstance().saveUserState(strategy);
                            }

                            strategies.add(strategy);
                        }

                        sortAndShow();
                    } else {
                        // A non-zero infocode shows the server's result text and leaves the list
                        // without an adapter.
                        Toast.makeText(getContext(), js.optString("result"), Toast.LENGTH_SHORT).show();
                    }
                }
            } catch (JSONException e) {
                ErrorReporter.report(e);
            }
        }
    }

    /**
     * Orders strategies by ascending id; for example, ids 5, 2, 9 become 2, 5, 9.
     */
    class StrategyInfoComparator implements Comparator {
        @Override
        public int compare(Object object1, Object object2) {// 实现接口中的方法
            StrategyInfo p1 = (StrategyInfo) object1; // 强制转换
            StrategyInfo p2 = (StrategyInfo) object2;
            return p1.getId() - p2.getId();
        }
    }
}
