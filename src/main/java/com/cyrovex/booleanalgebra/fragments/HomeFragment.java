/*
 * Lays out the home tiles and routes each tap. The Karnaugh map and function generator tiles first
 * open a dialog whose comma-separated names go into the host's MinimizerState. The minimizer and
 * number-system tiles go straight through openTool, while settings, about and feedback navigate
 * without the ad. openTool shows the interstitial only when the field holds one, and the field
 * starts null.
 */
package com.cyrovex.booleanalgebra.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavDirections;
import androidx.navigation.Navigation;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.cyrovex.booleanalgebra.R;
import com.cyrovex.booleanalgebra.activities.HomeFeedbackAction;

import app.algebra.nav.HomeFragmentListener;
import app.algebra.nav.IdNavArgs;
import app.model.MinimizerState;

/**
 * One tile per screen. The Karnaugh map and the function generator first ask for the variable
 * names; an interstitial, if one loaded, is shown when a tool opens.
 */
public final class HomeFragment extends Fragment {
    public InterstitialAd interstitialAd;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The loaded ad is handed to the callback object rather than returned, so interstitialAd
        // stays null at least until that callback runs.
        InterstitialAd.load(requireContext(), "home_interstitial", new AdRequest.Builder().build(), new HomeFragmentListener(this));
        view.findViewById(R.id.btnKarnaughMap).setOnClickListener(v -> askVariables(R.id.action_nav_home_to_nav_karnaughMap));
        view.findViewById(R.id.btnFunctionGenerator).setOnClickListener(v -> askVariables(R.id.action_nav_home_to_nav_functionGenerator));
        view.findViewById(R.id.btnFunctionMinimizer).setOnClickListener(v -> openTool(R.id.action_nav_home_to_nav_functionMinimizer));
        view.findViewById(R.id.btnNumberSystem).setOnClickListener(v -> openTool(R.id.action_nav_home_to_nav_numberSystem));
        view.findViewById(R.id.btnSetting).setOnClickListener(v -> open(new IdNavArgs(R.id.action_nav_home_to_nav_setting)));
        view.findViewById(R.id.btnAbout).setOnClickListener(v -> open(new IdNavArgs(R.id.action_nav_home_to_nav_about)));
        view.findViewById(R.id.btnFeedback).setOnClickListener(v -> open(new HomeFeedbackAction()));
    }

    public void askVariables(int actionId) {
        // Inflated with no parent, since the dialog supplies its own container.
        View view = LayoutInflater.from(requireContext()).inflate(R.layout.change_var_dialog, null, false);
        AlertDialog dialog = new AlertDialog.Builder(requireContext()).setView(view).create();
        // The dialog is shown before the button is wired, and the listener below closes it only
        // once the input is accepted.
        dialog.show();
        EditText variables = view.findViewById(R.id.variables);
        view.findViewById(R.id.btnChange).setOnClickListener(v -> {
            String text = variables.getText().toString().trim();
            // The text is trimmed first, so input made only of spaces is rejected too and the
            // dialog stays open.
            if (text.isEmpty()) {
                variables.setError("require!");
                return;
            }
            // Each name is trimmed after the split, so "P, Q ,R" gives P, Q and R. The number of
            // names sets the variable count, and the next screens build 2^n rows or cells from it.
            String[] names = text.split(",");
            for (int i = 0; i < names.length; i++) {
                names[i] = names[i].trim();
            }
            MinimizerState state = (MinimizerState) requireActivity();
            state.setVariableNames(names);
            // Sum of products is reset with each new set of names, so a product-of-sums choice
            // made earlier does not carry over.
            state.setSumOfProducts(true);
            dialog.dismiss();
            // The dialog is dismissed before openTool, which may also show the interstitial,
            // navigates away.
            openTool(actionId);
        });
    }

    public void openTool(int actionId) {
        if (interstitialAd != null) {
            interstitialAd.show(requireActivity());
        }
        open(new IdNavArgs(actionId));
    }

    public void open(NavDirections directions) {
        // Uses the NavController of this fragment's view, so this must run only while the view
        // exists; requireView throws otherwise.
        Navigation.findNavController(requireView()).navigate(directions);
    }
}
