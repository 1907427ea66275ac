/*
 * Builds a truth table for the selected solution. Above it sits the formatted expression, and
 * below it one row per input combination, pairing the combination's binary digits with its output.
 * A minterm counts as covered when the includes of any term hold it. The form flag in
 * MinimizerState decides whether covered rows read 1 or 0.
 */
package com.cyrovex.booleanalgebra.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrovex.booleanalgebra.R;

import app.algebra.nav.HiltTestExpressionFragment;
import app.algebra.util.LogicStringifier;
import app.injection.adapter.LogicDetailAdapter;
import app.kmap.Implicant;
import app.model.MinimizerState;

import java.util.ArrayList;

/**
 * The chosen solution's output for every input combination: in a sum of products 1 where a term
 * contains the minterm, in a product of sums 0 there.
 */
public final class TestExpressionFragment extends HiltTestExpressionFragment {
    public LogicStringifier logicStringifier;
    public MinimizerState state;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        state = (MinimizerState) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_test_expression, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ArrayList<Implicant> terms = state.getTerms();
        ((TextView) view.findViewById(R.id.expression)).setText(logicStringifier.format(terms));
        // The row count comes from the variable names, not from the terms, so the table covers all
        // 2^count combinations: 8 rows for three names.
        int count = state.getVariableNames().length;
        ArrayList<String> inputs = new ArrayList<>();
        ArrayList<String> outputs = new ArrayList<>();
        for (int minterm = 0; minterm < 1 << count; minterm++) {
            boolean contained = false;
            for (Implicant term : terms) {
                for (int included : term.getIncludes()) {
                    // The flag is OR-ed over every include of every term with no early exit, so
                    // one match is enough to set it.
                    contained |= included == minterm;
                }
            }
            // OR-ing in the bit above the top pads the result to count digits: with three
            // variables, minterm 5 gives 1101, which is cut to 101.
            String binary = Integer.toBinaryString(minterm | 1 << count).substring(1);
            inputs.add(binary);
            // Comparing with the form flag flips the output. In sum of products a covered minterm
            // gives 1 and an uncovered one 0; in product of sums it is the other way round.
            outputs.add(contained == state.isSumOfProducts() ? "1" : "0");
        }
        RecyclerView list = view.findViewById(R.id.testList);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(new LogicDetailAdapter(inputs, outputs));
    }
}
