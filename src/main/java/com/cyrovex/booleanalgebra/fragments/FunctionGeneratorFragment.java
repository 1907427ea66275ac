/*
 * Builds a truth table of every input combination for the variable names held in the host's
 * MinimizerState and lets the state of each row be set. The button hands the chosen rows to the
 * job handler, which minimizes them off the main thread. The result comes back through the
 * listener callbacks. A non-constant result is stored in the shared state as sum-of-products
 * groups and the screen moves on, while a constant one only raises a toast.
 */
package com.cyrovex.booleanalgebra.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrovex.booleanalgebra.R;

import app.algebra.nav.BaseFunctionGeneratorFragment;
import app.algebra.nav.FunctionGeneratorToLogicAction;
import app.algebra.util.LogicMinimizer;
import app.injection.adapter.GeneratorListAdapter;
import app.kmap.Implicant;
import app.kmap.SolverResult;
import app.kmap.TermGroup;
import app.model.MinimizerState;
import app.util.JobHandler;

import java.util.ArrayList;

/**
 * A row per input combination with its output; the rows at 1, with those at x as don't-cares, are
 * minimized into the logic list.
 */
public final class FunctionGeneratorFragment extends BaseFunctionGeneratorFragment implements LogicMinimizer.MinimizerListener {
    public JobHandler jobHandler;
    public MinimizerState state;
    public GeneratorListAdapter adapter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement MinimizerState; any other host fails this cast with a
        // ClassCastException when the fragment attaches.
        state = (MinimizerState) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_function_generator, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The adapter, and with it each row's state, is kept when the view is made again from the
        // back stack.
        if (adapter == null) {
            String[] variables = state.getVariableNames();
            ArrayList<String> terms = new ArrayList<>();
            for (int i = 0; i < 1 << variables.length; i++) {
                // Setting the bit just above the top one pads the binary to exactly
                // variables.length digits before the first is cut off: with two variables, 1 | 4
                // is 101, which gives 01.
                terms.add(Integer.toBinaryString(i | 1 << variables.length).substring(1));
            }
            // Every row starts at state 0, which generate() leaves out of the minimization.
            adapter = new GeneratorListAdapter(terms, new int[terms.size()], variables, true);
        }
        RecyclerView list = view.findViewById(R.id.generatorList);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
        view.findViewById(R.id.btnGenerate).setOnClickListener(v -> generate());
    }

    public void generate() {
        ArrayList<Implicant> selected = new ArrayList<>();
        for (int i = 0; i < adapter.states.length; i++) {
            // A row's index is taken as its minterm. Only state 1 sets the Implicant's flag to
            // true, so any other non-zero state goes in with false.
            if (adapter.states[i] != 0) {
                selected.add(new Implicant(adapter.terms.get(i), new int[]{i}, adapter.states[i] == 1));
            }
        }
        // submit cancels a run that is still going, so pressing the button again drops the earlier
        // run's notice.
        jobHandler.submit(new TermGroup(selected, adapter.variables.length), requireActivity(), this);
    }

    @Override
    public void onStarted() {
    }

    @Override
    public void onFinished(SolverResult result, LogicMinimizer logicMinimizer) {
        if (!result.constant) {
            // The groups and the form are set before the navigation, so they are in place when the
            // next screen is built.
            state.setGroups(result.groups);
            state.setSumOfProducts(true);
            Navigation.findNavController(requireView()).navigate(new FunctionGeneratorToLogicAction());
        } else {
            Toast.makeText(getContext(), result.constantValue == 0 ? "always LOW(0)" : "always HIGH(1)", Toast.LENGTH_LONG).show();
        }
    }
}
