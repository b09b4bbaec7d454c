/*
 * Builds the More tab as a bare list with two rows, feedback and share, and opens the matching
 * dialog when a row is tapped. onItemClick depends on the row order that onCreateView sets.
 */
package com.mx.jalsatix.crack;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.mx.jalsatix.R;
import com.mx.tellarel.popcap.pvz2cthddl.bean.NamedValue;

import java.util.ArrayList;
import java.util.List;

/**
 * 更多：意见建议和分享
 */
public class MoreFragment extends Fragment implements AdapterView.OnItemClickListener {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated ListView is the fragment's root view, so it is returned as is.
        ListView listView = (ListView) inflater.inflate(R.layout.fragment_more, container, false);

        List<NamedValue> items = new ArrayList<NamedValue>();
        items.add(new NamedValue("意见建议", R.drawable.ic_feedback));
        items.add(new NamedValue("分享", R.drawable.ic_share));
        listView.setAdapter(new ResourceItemAdapter(getContext(), R.layout.item_resource, items));
        listView.setOnItemClickListener(this);

        return listView;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Position 0 is the feedback row; every other position, which here can only be 1, opens
        // sharing.
        if (i == 0) {
            new FeedbackDialog(getActivity()).show();
        } else {
            new ShareDialog(getActivity()).show();
        }
    }
}
