/*
 * Reads the terms of the chosen solution from the host's MinimizerState and shows two parallel
 * lists. One holds each term formatted on its own, the other the minterms that term includes,
 * joined by commas. Both lists are filled in the same loop, so their positions line up in the
 * adapter.
 */
package com.cyrovex.booleanalgebra.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrovex.booleanalgebra.R;

import app.algebra.nav.HiltLogicDetailFragment;
import app.algebra.util.LogicStringifier;
import app.injection.adapter.LogicDetailAdapter;
import app.kmap.Implicant;
import app.model.MinimizerState;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Each term of the chosen solution beside the minterms it contains.
 */
public final class LogicDetailFragment extends HiltLogicDetailFragment {
    public LogicStringifier logicStringifier;
    public MinimizerState state;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement MinimizerState, or attaching throws a ClassCastException.
        state = (MinimizerState) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_logic_detail, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ArrayList<String> terms = new ArrayList<>();
        ArrayList<String> contains = new ArrayList<>();
        for (Implicant term : state.getTerms()) {
            // The term is wrapped in a one-element list because the stringifier formats whole
            // lists of terms; this yields the text of the single term.
            terms.add(logicStringifier.format(new ArrayList<>(Collections.singletonList(term))));
            StringBuilder minterms = new StringBuilder();
            for (int minterm : term.getIncludes()) {
                // The separator is skipped while the builder is empty, so includes 1 and 3 give
                // "1, 3". A term with no includes gives an empty string.
                minterms.append(minterms.length() == 0 ? "" : ", ").append(minterm);
            }
            contains.add(minterms.toString());
        }
        RecyclerView list = view.findViewById(R.id.detailList);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(new LogicDetailAdapter(terms, contains));
    }
}
