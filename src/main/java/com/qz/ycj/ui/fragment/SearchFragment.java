/*
 * Hosts a search box and a submit button. onViewCreated finds both views and attaches
 * SearchEditorActionListener and SearchClickListener, which read these package-visible fields
 * directly. The fields are therefore null until onViewCreated runs.
 */
package com.qz.ycj.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.qz.ycj.R;

/**
 * Use the {@link SearchFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class SearchFragment extends Fragment {

    private static final String TAG = SearchFragment.class.getSimpleName() ;

    private String firstParam;
    private String secondParam;
    /**
     * Read directly by both listeners in this package for the query text and to trigger a click.
     */
    EditText searchEdit;
    ImageView searchButton;

    public static SearchFragment newInstance(String firstParam, String secondParam) {
        SearchFragment fragment = new SearchFragment();
        Bundle args = new Bundle();
        args.putString("param1", firstParam);
        args.putString("param2", secondParam);
        fragment.setArguments(args);
        return fragment;
    }

    public SearchFragment() {
        // Required empty public constructor
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            firstParam = getArguments().getString("param1");
            secondParam = getArguments().getString("param2");
        }
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search, container, false);
        return view;
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        searchEdit = (EditText) view.findViewById(R.id.search_edit) ;
        searchButton = (ImageView) view.findViewById(R.id.search_submit) ;

        // The keyboard listener is attached first, but it only calls performClick on searchButton.
        // Both listeners exist once this method returns.
        searchEdit.setOnEditorActionListener(new SearchEditorActionListener(this));
        searchButton.setOnClickListener(new SearchClickListener(this));
    }

    @Override public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override public void onDetach() {
        super.onDetach();
    }
}
