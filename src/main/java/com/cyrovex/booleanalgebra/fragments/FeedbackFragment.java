package com.cyrovex.booleanalgebra.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.cyrovex.booleanalgebra.R;

import f.m.b.m;

import app.algebra.nav.FeedbackSubmitter;

/**
 * Feedback screen. Submitting is handled entirely by FeedbackSubmitter with the two text fields.
 */
public class FeedbackFragment extends m {
    public static final int INITIAL_VALUE;

    static {
        INITIAL_VALUE = 0;
    }

    @Override
    public View S(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_feedback, container, false);
    }

    @Override
    public void j0(View view, Bundle savedInstanceState) {
        FeedbackSubmitter submitter = new FeedbackSubmitter((EditText) view.findViewById(R.id.editTitle), (EditText) view.findViewById(R.id.description), view);
        // One submitter instance handles every click of the button.
        view.findViewById(R.id.btnSubmit).setOnClickListener(submitter);
    }
}
