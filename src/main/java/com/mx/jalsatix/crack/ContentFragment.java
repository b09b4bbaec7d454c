package com.mx.jalsatix.crack;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mx.jalsatix.R;

/**
 * Shows one block of text that is passed in through the constructor and kept in the arguments, so
 * a fragment recreated after rotation shows it again. The lint check that flags fragment
 * constructors with arguments is suppressed for this.
 */
@SuppressLint("ValidFragment")
public class ContentFragment extends Fragment{

    private View rootView;

    public ContentFragment() {
    }

    public ContentFragment(String content){
        Bundle arguments = new Bundle();
        arguments.putString("content", content);
        setArguments(arguments);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_content, container, false);

        TextView textView = (TextView) rootView.findViewById(R.id.tv_content);
        // Makes the TextView scroll on its own, so long content needs no surrounding ScrollView.
        textView.setMovementMethod(ScrollingMovementMethod.getInstance());
        textView.setText(getArguments().getString("content"));

        return rootView;
    }
}
