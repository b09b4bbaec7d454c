/*
 * Binds StrategyInfo objects to list rows. Each row shows a cached remote thumbnail, a shortened
 * title, view and like counts abbreviated above ten thousand, and the date part of the generate
 * time. The list can be swapped with setStrategies.
 */
package com.mx.jalsatix.crack;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mx.tellarel.popcap.pvz2cthddl.bean.StrategyInfo;
import com.mx.jalsatix.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class StrategyListAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private ArrayList<StrategyInfo> strategies;


    public StrategyListAdapter(Context context,ArrayList<StrategyInfo> strategies){
        this.context=context;
        this.inflater= LayoutInflater.from(context);
        this.strategies=strategies;

    }

    /**
     * Only replaces the reference; the caller must call notifyDataSetChanged for the list to
     * redraw.
     */
    public void setStrategies(ArrayList<StrategyInfo> strategies){
        this.strategies=strategies;
    }


    @Override
    public int getCount() {
        return strategies.size();
    }

    @Override
    public Object getItem(int position) {
        return strategies.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused when the list passes one in; otherwise a new row is inflated.
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.fragment_strategy_lv_item, null);
        }
        // The holder is rebuilt on every call and never stored as a tag, so every findViewById
        // lookup runs for each row shown.
        ViewHolder viewHolder = new ViewHolder();
        viewHolder.likeLayout = (LinearLayout) convertView.findViewById(R.id.ll_fragment_strategy_like);
        viewHolder.scaleIcon=(ImageView)convertView.findViewById(R.id.fragment_strategy_item_scaleicon);
        viewHolder.viewImage=(ImageView)convertView.findViewById(R.id.fragment_strategy_view_img);
        viewHolder.likeImage=(ImageView)convertView.findViewById(R.id.fragment_strategy_like_img);
        viewHolder.title=(TextView)convertView.findViewById(R.id.lv_fragment_strategy_item_tv);
        viewHolder.viewNum=(TextView)convertView.findViewById(R.id.fragment_strategy_view_num);
        viewHolder.likeNum=(TextView)convertView.findViewById(R.id.fragment_strategy_like_num);
        viewHolder.generateTime=(TextView)convertView.findViewById(R.id.generatetime);

        //添加数据
        StrategyInfo info=strategies.get(position);

        // Caching in memory and on disk stops scrolling back over a row from downloading its
        // thumbnail again.
        DisplayImageOptions options 	  = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build();
        // getScaleIconUrl is a path relative to ApiConfig.imageUrl.
        ImageLoader.getInstance().displayImage(ApiConfig.imageUrl+info.getScaleIconUrl(), viewHolder.scaleIcon, options);
        // Keeps only the text before the first space, so "Level 3 tips" shows as "Level".
        viewHolder.title.setText(info.getTitle().split(" ")[0]);
        // Integer division truncates: 25000 views show as "大于2w", while exactly 10000 is not above
        // the limit and shows "10000".
        if(info.getViewNum()>10000){
            viewHolder.viewNum.setText("大于"+(info.getViewNum()/10000)+"w");
        }else {
            viewHolder.viewNum.setText(""+info.getViewNum());
        }

        // Like counts follow the same rule; 19999 shows as "大于1w".
        if(info.getLikeNum()>10000){
            viewHolder.likeNum.setText("大于"+(info.getLikeNum()/10000)+"w");
        }else {
            viewHolder.likeNum.setText(""+info.getLikeNum());
        }
        // Keeps the part before the first space, which is the date when the value has the form
        // "date time".
        viewHolder.generateTime.setText(info.getGenerateTime().split(" ")[0]);



        return convertView;
    }

    /**
     * Groups one row's child views; it is created per getView call and not cached on the row.
     */
    class ViewHolder
    {
        ImageView scaleIcon;
        ImageView viewImage;
        ImageView likeImage;
        TextView title;
        TextView viewNum;
        TextView likeNum;
        TextView generateTime;
        LinearLayout likeLayout;

    }
}
