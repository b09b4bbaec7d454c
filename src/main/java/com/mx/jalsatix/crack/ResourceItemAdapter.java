/*
 * Shows each NamedValue in a list row as its name text plus an icon image, using the layout
 * resource given to the constructor.
 */
package com.mx.jalsatix.crack;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mx.tellarel.popcap.pvz2cthddl.bean.NamedValue;
import com.mx.jalsatix.R;

import java.util.List;

public class ResourceItemAdapter extends ArrayAdapter<NamedValue> {

    private int layoutId;

    public ResourceItemAdapter(Context context, int resource, List<NamedValue> objects) {
        super(context, resource, objects);
        this.layoutId = resource;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NamedValue item = getItem(position);
        // A fresh row is inflated on every call and convertView is never reused; attachToRoot is
        // false because the list adds the row itself.
        View root = LayoutInflater.from(getContext()).inflate(layoutId, parent, false);
        TextView text = (TextView) root.findViewById(R.id.item_text);
        text.setText(item.getName());
        ImageView iv = (ImageView) root.findViewById(R.id.item_iv);
        // getIconRes must be a drawable resource id, since it is set as the image view's
        // background.
        iv.setBackgroundResource(item.getIconRes());
        return root;
    }
}
