/*
 * Turns each group of implicants held in the host's MinimizerState into one formatted row. It also
 * acts as the adapter's listener for the three buttons on each row. Every button goes through
 * open, which records the row's index as the selected solution in the shared state and then
 * follows the matching action. The circuit, test and detail screens therefore learn the choice
 * from the state, since the navigation carries only the action id.
 */
package com.cyrovex.booleanalgebra.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrovex.booleanalgebra.R;

import app.algebra.nav.HiltLogicListFragment;
import app.algebra.nav.IdNavArgs;
import app.algebra.util.LogicStringifier;
import app.injection.adapter.LogicListAdapter;
import app.kmap.Implicant;
import app.model.MinimizerState;

import java.util.ArrayList;

/**
 * One row per minimal solution; each row opens its circuit, its test or its detail.
 */
public final class LogicListFragment extends HiltLogicListFragment implements LogicListAdapter.Listener {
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
        return inflater.inflate(R.layout.fragment_logic_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ArrayList<String> rows = new ArrayList<>();
        // Rows follow the order of getGroups, so an index reported by the adapter is also an index
        // into those groups.
        for (ArrayList<Implicant> group : state.getGroups()) {
            rows.add(logicStringifier.format(group));
        }
        RecyclerView list = view.findViewById(R.id.logicList);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(new LogicListAdapter(true, rows, this));
    }

    @Override
    public void onCircuitClick(int i) {
        open(i, R.id.action_nav_logicList_to_circuitFragment);
    }

    @Override
    public void onTestClick(int i) {
        open(i, R.id.action_nav_logicList_to_nav_testExpression);
    }

    @Override
    public void onDetailClick(int i) {
        open(i, R.id.action_nav_logicList_to_nav_logicDetail);
    }

    public void open(int i, int actionId) {
        // The index is stored before navigating, since the screen opened next is built from the
        // shared state.
        state.setSelectedIndex(i);
        Navigation.findNavController(requireView()).navigate(new IdNavArgs(actionId));
    }
}
