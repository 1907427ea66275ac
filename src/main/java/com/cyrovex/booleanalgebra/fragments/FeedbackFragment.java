/*
 * Shows the feedback form and makes a FeedbackSubmitter, given the title and description fields
 * and the root view, the click listener of the submit button.
 */
package com.cyrovex.booleanalgebra.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.cyrovex.booleanalgebra.R;

import app.algebra.nav.FeedbackSubmitter;

public class FeedbackFragment extends Fragment {
    public static final int INITIAL_VALUE;

    static {
        INITIAL_VALUE = 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to container.
        return inflater.inflate(R.layout.fragment_feedback, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The casts require editTitle and description in the layout to be EditText views.
        FeedbackSubmitter submitter = new FeedbackSubmitter((EditText) view.findViewById(R.id.editTitle), (EditText) view.findViewById(R.id.description), view);
        view.findViewById(R.id.btnSubmit).setOnClickListener(submitter);
    }
}
