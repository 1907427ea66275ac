/*
 * Shows the logic circuit for the solution chosen in the host activity's minimizer state, and
 * offers sharing it as an image and zooming it from the options menu. onAttach takes the host as
 * MinimizerState. onViewCreated reads the selected solution index and leaves the screen if none is
 * chosen or if setting up CircuitView fails. The view gets variable names, the chosen solution's
 * implicants, the sum-of-products flag and a dark setting before it is marked ready and redrawn.
 * Sharing renders the view to a file and sends it with the formatted expression; onDetach drops
 * the host reference.
 */
package com.cyrovex.booleanalgebra.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.FileProvider;
import androidx.navigation.Navigation;

import app.algebra.util.LogicStringifier;
import app.kmap.Implicant;
import app.model.MinimizerState;
import app.algebra.nav.BaseCircuitFragment;
import app.util.AdHelper;
import app.util.BitmapUtil;

import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.cyrovex.booleanalgebra.R;
import com.cyrovex.booleanalgebra.customView.CircuitView;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.ArrayList;

public final class CircuitFragment extends BaseCircuitFragment {
    /**
     * Assigned in onViewCreated; the menu actions read it.
     */
    public CircuitView circuitView;
    public MinimizerState callbackListener;
    /**
     * Needed by the share action; while it or bitmapUtil is null, sharing throws into its catch,
     * which logs and returns.
     */
    public LogicStringifier logicStringifier;
    public BitmapUtil bitmapUtil;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return inflater.inflate(R.layout.fragment_circuit, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Set in onAttach, which the fragment lifecycle runs before view creation; checkNotNull
        // throws if it is still null.
        MinimizerState minimizerState = this.callbackListener;
        Intrinsics.checkNotNull(minimizerState);
        int solutionIndex = minimizerState.getSelectedIndex();
        // -1 means no solution is selected, so there is nothing to draw and the screen goes back.
        if (solutionIndex == -1) {
            Navigation.findNavController(view).navigateUp();
        } else {
            try {
                View findViewById = view.findViewById(R.id.circuitView);
                Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.circuitView)");
                CircuitView circuitView = this.circuitView = (CircuitView) findViewById;
                String[] variableNames = minimizerState.getVariableNames();
                circuitView.setVariables(variableNames);
                CircuitView circuitView1 = this.circuitView;
                if (circuitView1 != null) {
                    ArrayList<ArrayList<Implicant>> imp = minimizerState.getGroups();
                    Intrinsics.checkNotNull(imp);
                    // getGroups holds one implicant list per solution, and the selected index
                    // picks the one drawn.
                    ArrayList<Implicant> groups = imp.get(solutionIndex);
                    boolean sumOfProducts = minimizerState.isSumOfProducts();
                    circuitView1.terms = groups;
                    circuitView1.useCurvedGates = sumOfProducts;
                    CircuitView circuitView3 = this.circuitView;
                    if (circuitView3 != null) {
                        Context context = view.getContext();
                        Intrinsics.checkNotNullExpressionValue(context, "view.context");
                        Intrinsics.checkNotNullParameter(context, "context");
                        // Dark mode comes from the "mode" preference and is treated as on when it
                        // was never saved.
                        SharedPreferences sharedPref = context.getSharedPreferences("mode", Context.MODE_PRIVATE);
                        Intrinsics.checkNotNullExpressionValue(sharedPref, "context.getSharedPrefere\u2026e\", Context.MODE_PRIVATE)");
                        circuitView3.setDark(sharedPref.getBoolean("mode", true));
                        CircuitView circuitView2 = this.circuitView;
                        if (circuitView2 != null) {
                            // ready must be set before layout and drawing run, after
                            // terms and useCurvedGates are assigned.
                            circuitView2.ready = true;
                            circuitView2.requestLayout();
                            circuitView2.invalidate();
                            View findViewById2 = view.findViewById(R.id.adView);
                            Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.adView)");
                            AdHelper.loadAd((AdView) findViewById2);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("circuitView");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("circuitView");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("circuitView");
                    throw null;
                }
            } catch (Exception e) {
                g.b.d.o.f.b.a.c(e.getMessage());
                Navigation.findNavController(view).navigateUp();
            }
            // The analytics event with the variable count is logged even when setup failed above,
            // as long as the host state still gives names.
            MinimizerState minimizerState5 = this.callbackListener;
            if (minimizerState5 != null) {
                String[] variableNames2 = minimizerState5.getVariableNames();
                if (variableNames2 != null) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("VARIABLE_COUNT", variableNames2.length);
                    FirebaseAnalytics.getInstance(requireContext()).logEvent("CircuitDiagram", bundle);
                }
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // Enables the options menu so onCreateOptionsMenu gets called. The activity is kept as the
        // state source until onDetach clears it.
        setHasOptionsMenu(true);
        // The cast throws ClassCastException unless the host activity implements MinimizerState.
        this.callbackListener = (MinimizerState) context;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        Intrinsics.checkNotNullParameter(menuInflater, "inflater");
        menuInflater.inflate(R.menu.circuit_menu, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        CircuitView circuitView2;
        // Step passed to CircuitView.setCell: 5 for zoom in, replaced by -5 for zoom out.
        int i = 5;
        switch (item.getItemId()) {
            case R.id.action_share_solution:
                try {
                    BitmapUtil bitmapUtil2 = this.bitmapUtil;
                    if (bitmapUtil2 != null) {
                        CircuitView circuitView3 = this.circuitView;
                        if (circuitView3 != null) {
                            // The view is rendered to an image file, and FileProvider turns it
                            // into a content URI that the receiving app can open.
                            File imgFile = bitmapUtil2.saveView(circuitView3, "solution-circuit");
                            // SEND_MULTIPLE takes a list of streams; here the list holds one
                            // image.
                            Intent sendIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
                            ArrayList<Uri> uriList = new ArrayList<>();
                            uriList.add(FileProvider.getUriForFile(requireContext(), "com.cyrovex.booleanalgebra", imgFile));
                            String appDetails = getString(R.string.message_app_share);
                            Intrinsics.checkNotNullExpressionValue(appDetails, "getString(R.string.message_app_share)");
                            LogicStringifier logicStringifier2 = this.logicStringifier;
                            if (logicStringifier2 != null) {
                                MinimizerState minimizerState = this.callbackListener;
                                Intrinsics.checkNotNull(minimizerState);
                                ArrayList<ArrayList<Implicant>> imp = minimizerState.getGroups();
                                Intrinsics.checkNotNull(imp);
                                // Re-reads the selected solution from host state; after onDetach
                                // that state is null, so checkNotNull throws into the catch below.
                                ArrayList<Implicant> groups = imp.get(minimizerState.getSelectedIndex());
                                Intrinsics.checkNotNullExpressionValue(groups, "callbackListener!!.getRe\u2026ner!!.getSolutionIndex()]");
                                String it = logicStringifier2.format(groups);
                                sendIntent.putExtra(Intent.EXTRA_TEXT, "Minimized Function : " + it + "\n\n" + appDetails);
                                sendIntent.setType("image/jpeg");
                                sendIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uriList);
                                // The flag grants the receiving app read permission on the shared
                                // URI.
                                sendIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                startActivity(Intent.createChooser(sendIntent, "Share Image"));
                                return false;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("logicStringifier");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("circuitView");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("bitmapUtil");
                    throw null;
                } catch (Exception e) {
                    g.b.d.o.f.b.a.c(e.getMessage());
                    return false;
                }
            case R.id.action_zoomIn:
                circuitView2 = this.circuitView;
                if (circuitView2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("circuitView");
                    throw null;
                }

                circuitView2.setCell(i);
                break;
            case R.id.action_zoomOut:
                circuitView2 = this.circuitView;
                if (circuitView2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("circuitView");
                    throw null;
                }

                i = -5;
                circuitView2.setCell(i);
                break;
        }

        // Every handled item, including share and zoom, returns false.
        return false;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment no longer references the activity; a later share fails inside
        // its catch.
        this.callbackListener = null;
    }
}
