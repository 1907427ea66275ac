/*
 * Lets the user edit a Karnaugh map built from the variable names and mode held in the host
 * activity's MinimizerState, and shows the minimized result. Each matrix change collects the cells
 * that match the current mode, plus cells with status 2, from a fixed list of one Implicant per
 * minterm and submits them to the job handler. The minimizer then calls onStarted and onFinished,
 * which update the state, the result text and the progress bar. Rings are computed on a background
 * coroutine. onAttach must supply the state before onCreateView reads the variable names, and the
 * term list must be filled before any matrix callback indexes it.
 */
package com.cyrovex.booleanalgebra.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.cyrovex.booleanalgebra.R;
import com.cyrovex.booleanalgebra.customView.KarnaughMap;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import app.algebra.util.LogicMinimizer;
import app.algebra.util.LogicStringifier;
import app.algebra.util.RegionFinder;
import app.algebra.nav.HiltKarnaughMapFragment;
import app.algebra.nav.ChangeVariablesListener;
import app.algebra.nav.IdNavArgs;
import app.model.MinimizerState;
import app.kmap.KMapRing;
import app.kmap.Implicant;
import app.kmap.SolverResult;
import app.kmap.TermGroup;
import app.util.BitmapUtil;
import app.util.AdHelper;
import app.util.JobHandler;

import unnamed.FragmentActionClickListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

/**
 * Shows a Karnaugh map whose cells are sent to a minimizer on every change. The result is shown as
 * text, with rings drawn around the groups. The state's selected index is used as a shared flag:
 * -1 means there are no groups to draw.
 */
public final class KarnaughMapFragment extends HiltKarnaughMapFragment implements KarnaughMap.MatrixListener, LogicMinimizer.MinimizerListener {
    /**
     * Assigned 0 in the static initializer at the end of the class.
     */
    public static final int DEFAULT_MODE;
    /**
     * True selects sum of products, so cells with status 1 are collected; false collects cells
     * with status 0 and flips a constant result's level in onFinished.
     */
    public boolean sopMode;
    /**
     * The attached Context, cast in onAttach and set to null in onDetach, so every later use
     * either checks it or lets the null failure be caught.
     */
    public MinimizerState state;
    public int variableCount;
    /**
     * One term per minterm index from 0 to 2^variableCount - 1, looked up by the map's cell
     * numbering; the same objects are reused on every change and only their selected flag is
     * rewritten.
     */
    public final ArrayList<Implicant> terms = new ArrayList<>();
    public KarnaughMap karnaughMap;
    public ProgressBar progressBar;
    public TextView resultText;
    public Button seeAllButton;
    public View rootView;
    /**
     * Taken from the state in onCreateView; variableCount is its length.
     */
    public String[] variables;
    public NavController navController;
    public JobHandler jobHandler;
    public LogicStringifier logicStringifier;
    public BitmapUtil bitmapUtil;

    // Computes the rings of the current solution and hands them to the map.
    @DebugMetadata(c = "com.cyrovex.booleanalgebra.fragments.KarnaughMapFragment$prepareRings$1", f = "KarnaughMapFragment.kt", l = {}, m = "invokeSuspend")
    final class PrepareRingsTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
        @Override
        public final Object invokeSuspend(Object result) {
            // Rethrows if the coroutine was resumed with a failure, before any fragment state is
            // read.
            ResultKt.throwOnFailure(result);
            try {
                // A null state after detach throws here and is caught below, so nothing is drawn.
                ArrayList<Implicant> terms = Objects.requireNonNull(KarnaughMapFragment.this.state).getTerms();
                Objects.requireNonNull(terms);
                // The finder is given the map's current numbering, cell size and gap, so rings
                // match the layout in use when the task runs.
                RegionFinder finder = new RegionFinder(Objects.requireNonNull(karnaughMap).getMatNumbering(), Objects.requireNonNull(karnaughMap).getCell(), Objects.requireNonNull(karnaughMap).getGap());
                ArrayList<KMapRing> rings = finder.findRegions(terms);
                if (karnaughMap != null)
                    karnaughMap.setKMapRings(rings);
            } catch (Exception exception) {
                // Any failure is only printed; the map keeps whatever rings it had, which may be
                // none after a matrix change.
                exception.printStackTrace();
            }
            return Unit.INSTANCE;
        }


        // Arity 2 matches the Function2 of scope and continuation.
        PrepareRingsTask(Continuation continuation) {
            super(2, continuation);
        }

        @Override
        public final Continuation create(Object obj, Continuation<?> continuation) {
            // Each launch gets a fresh instance; nothing is captured, since the body reads the
            // fragment's fields directly.
            return new PrepareRingsTask(continuation);
        }

        @Override
        public Object invoke(CoroutineScope o, Continuation<? super Unit> continuation) {
            // The body never suspends, so this runs it to completion in one call.
            return ((PrepareRingsTask) create(o, continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    /**
     * Each call starts an independent job in a new scope on the Default dispatcher, not tied to
     * the fragment's lifecycle; overlapping calls may finish in either order, and the last to
     * finish sets the rings.
     */
    public final void prepareRings() {
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PrepareRingsTask(null));
    }

    /**
     * Saves the map and the result text as image files, turns them into content URIs and offers
     * them, with a text message, through a chooser.
     */
    public final void shareSolution() {
        File map = bitmapUtil.saveView(Objects.requireNonNull(karnaughMap), "solution_map");
        File text = bitmapUtil.saveView(Objects.requireNonNull(resultText), "solution_res");
        ArrayList<Uri> uris = new ArrayList<>();
        // The authority must match the FileProvider declared for the app, or getUriForFile throws
        // IllegalArgumentException.
        uris.add(FileProvider.getUriForFile(requireContext(), "com.cyrovex.booleanalgebra", map));
        uris.add(FileProvider.getUriForFile(requireContext(), "com.cyrovex.booleanalgebra", text));
        String shareMessage = getString(R.string.message_app_share);
        String s = "\n" +
                "     Minimized Function : " +
                Objects.requireNonNull(this.resultText).getText() +
                "\n" +
                "     \n" +
                "     " +
                shareMessage +
                "\n" +
                "     ";

        // trimIndent drops the blank first and last lines and the common 5-space indent, so with a
        // one-line result the text becomes "Minimized Function : X", an empty line, then the share
        // message.
        s = StringsKt.trimIndent(s);
        Intent shareIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        shareIntent.putExtra(Intent.EXTRA_TEXT, s);
        // One MIME type covers both streams.
        shareIntent.setType("image/jpeg");
        shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        // Lets the receiving app read the content URIs.
        shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(shareIntent, "Share Image"));

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is built only once and kept across view recreation, so setup, including filling
        // the term list, is not repeated.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_karnaugh_map, container, false);
            // onAttach runs before this, so the state is normally set here.
            MinimizerState solver = this.state;
            if (solver != null) {
                this.sopMode = solver.isSumOfProducts();
                this.variables = solver.getVariableNames();
            }

            // If the state was missing and no names were set, this throws NullPointerException.
            this.variableCount = Objects.requireNonNull(variables).length;
            View root = this.rootView;
            resultText = root.findViewById(R.id.textResult);
            progressBar = root.findViewById(R.id.progressBar);
            karnaughMap = root.findViewById(R.id.karnaughMap);
            if (karnaughMap != null) {

                karnaughMap.setKMapListener(this);
            }

            // Each button gets the same listener type with its own index, 0 to 3.
            View actionView = this.rootView.findViewById(R.id.btnUp);
            actionView.setOnClickListener(new FragmentActionClickListener(0, this));
            actionView = this.rootView.findViewById(R.id.btnDown);
            actionView.setOnClickListener(new FragmentActionClickListener(1, this));
            this.seeAllButton = this.rootView.findViewById(R.id.btnSeeAll);
            if (seeAllButton != null)
                seeAllButton.setOnClickListener(new FragmentActionClickListener(2, this));

            actionView = this.rootView.findViewById(R.id.btnShare);
            actionView.setOnClickListener(new FragmentActionClickListener(3, this));
            if (karnaughMap != null) {
                Context context = requireContext();
                // The dark flag defaults to true when nothing is stored under "mode".
                SharedPreferences preferences = context.getSharedPreferences("mode", Context.MODE_PRIVATE);
                karnaughMap.setDark(preferences.getBoolean("mode", true));
            }

            if (karnaughMap != null) {
                String[] names = this.variables;
                // Count, labels and the split flag are set before buildGrid, which lays the grid
                // out from them; false matches the menu toggle's buildGrid branch.
                karnaughMap.variableCount = names.length;
                karnaughMap.labels = names;
                karnaughMap.useColumnSplit = false;
                karnaughMap.buildGrid();
            }

            Bundle bundle = new Bundle();
            bundle.putInt("VARIABLE_COUNT", this.variableCount);
            FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(requireContext());
            analytics.logEvent("KarnaughMapSolver", bundle);

            try {
                // For example, 3 variables give 8 terms.
                double count = Math.pow(2.0, (double) this.variableCount);

                for (int i = 0; i < count; ++i) {
                    // toBinaryString is unpadded, so index 1 gives "1"; padBinary is then called
                    // with the variable count for every term.
                    terms.add(new Implicant(Integer.toBinaryString(i), new int[]{i}, true));
                }

                for (Implicant t : terms) {
                    t.padBinary(this.variableCount);
                }
            } catch (Exception t) {
                FirebaseAnalytics errorAnalytics = FirebaseAnalytics.getInstance(requireContext());
                Bundle errorBundle = new Bundle();
                errorBundle.putInt("VARIABLE", this.variableCount);
                errorBundle.putString("E", t.getMessage());
                errorAnalytics.logEvent("KarnaughMapSolverError", errorBundle);
            }
        }
        return this.rootView;
    }


    @Override
    public void onDetach() {
        super.onDetach();
        // Later callbacks check state for null. The non-constant branch of onFinished requires it, and
        // the failure is caught there.
        this.state = null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.action_zoomIn) {
            KarnaughMap map = karnaughMap;
            if (map != null) {
                // Zoom in passes 5 and zoom out passes -5 to setCell.
                map.setCell(5.0f);
            }
        } else if (itemId == R.id.action_zoomOut) {
            KarnaughMap map = karnaughMap;
            if (map != null) {
                map.setCell(-5.0f);
            }
        } else {
            KarnaughMap map;
            if (itemId == R.id.menu_SoP) {
                // sopMode is set before notifyListener, so any matrix callback it triggers reads
                // the new mode.
                item.setChecked(true);
                sopMode = true;
                map = karnaughMap;
                if (map != null) {
                    map.notifyListener();
                }

            } else if (itemId == R.id.menu_PoS) {
                item.setChecked(true);
                sopMode = false;
                map = karnaughMap;
                if (map != null) {
                    map.notifyListener();
                }
            } else if (itemId == R.id.action_all_one) {
                map = karnaughMap;
                if (map != null) {
                    map.setAllTo(1);
                }

            } else if (itemId == R.id.action_all_zero) {
                map = karnaughMap;
                if (map != null) {
                    map.setAllTo(0);
                }
            } else if (itemId == R.id.action_change_var) {
                AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
                View view = LayoutInflater.from(hiltContext).inflate(R.layout.change_var_dialog, null, false);
                builder.setView(view);
                AlertDialog dialog = builder.create();
                Window window = dialog.getWindow();
                if (window != null) {
                    // A transparent window background leaves only the dialog layout's own
                    // background visible.
                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }
                dialog.show();
                Button button = view.findViewById(R.id.btnChange);
                EditText variables = view.findViewById(R.id.variables);
                // Joins the names with commas, so {A, B, C} becomes "A,B,C" once setLength drops
                // the trailing comma; this needs at least one name.
                StringBuilder stringBuilder = new StringBuilder();
                for (String v : Objects.requireNonNull(this.variables)) {
                    stringBuilder.append(v).append(",");
                }
                stringBuilder.setLength(stringBuilder.length() - 1);
                variables.setText(stringBuilder.toString());
                // The listener gets the fragment, the edited field and the dialog to act on when
                // Change is pressed.
                button.setOnClickListener(new ChangeVariablesListener(this, variables, dialog));
            } else if (itemId == R.id.menu_horizontal_vertical) {
                map = karnaughMap;
                if (map != null) {
                    // Rings are cleared because they were placed for the old numbering; the grid
                    // is then rebuilt in the other orientation.
                    map.rings = null;
                    map.useColumnSplit = !map.useColumnSplit;
                    if (!map.useColumnSplit) {
                        map.buildGrid();
                    } else {
                        map.buildGridSwapped();
                    }
                }

            } else if (itemId == R.id.action_share_solution) {
                shareSolution();
            } else if (itemId == R.id.action_circuit_diagram) {
                // Navigation is skipped while the index is -1, that is, while solving or when the
                // output is constant and there are no groups.
                if (this.state == null || this.state.getSelectedIndex() != -1) {
                    NavController controller = this.navController;
                    if (controller != null) {
                        controller.navigate(new IdNavArgs(R.id.action_nav_karnaughMap_to_circuitFragment));
                    }
                }

            }
        }

        // Runs after every item, zoom included, so the state always receives the current mode.
        MinimizerState state = this.state;
        if (state != null) {
            state.setSumOfProducts(sopMode);
        }

        // Rings are recomputed after any item unless the flag is -1; with a null state this still
        // launches, and the task's failure is caught.
        if (this.state == null || this.state.getSelectedIndex() != -1) {
            this.prepareRings();
        }

        // Returns false for every item, handled or not.
        return false;
    }

    @Override
    public void onMatrixChanged(int[][] matStatus, int[][] matNumbering) {
        ArrayList<Implicant> selectedTerms = new ArrayList<>();
        int rows = matStatus.length;

        for (int i = 0; i < rows; ++i) {
            // The column count is read from the first row, so the matrix must be rectangular.
            int columns = matStatus[0].length;

            for (int j = 0; j < columns; ++j) {
                // The numbering value indexes terms and must stay below 2^variableCount.
                Implicant term = terms.get(matNumbering[i][j]);

                // For example, in product-of-sums mode a cell with status 0 is added as selected;
                // status 2 is added as not selected, and any other value is skipped.
                if(matStatus[i][j] == (sopMode ? 1 : 0)){
                    term.selected = true;
                }
                else if(matStatus[i][j] == 2){
                    term.selected = false;
                }
                else{
                    continue;
                }
                selectedTerms.add(term);

            }
        }

        // The fragment is passed as the listener, so onStarted and onFinished report this job.
        this.jobHandler.submit(new TermGroup(selectedTerms, this.variableCount), this.requireActivity(), this);
        KarnaughMap map = karnaughMap;
        if (map != null) {
            // Old rings are cleared at once so they do not show while the new result is computed.
            map.setKMapRings(null);
        }

    }

    @Override
    public void onFinished(SolverResult result, LogicMinimizer logicMinimizer) {
        try {
            // A constant result means the output does not depend on the inputs; constantValue holds
            // its level.
            if (result.constant) {
                // In product-of-sums mode the level is flipped, so a constantValue of 1 is shown
                // as LOW.
                if (!this.sopMode) {
                    result.constantValue = result.constantValue == 0 ? 1 : 0;
                }

                TextView textView;
                if (this.resultText != null) {
                    textView = this.resultText;
                    String format = String.format("Output of expression will always %s", Arrays.copyOf(new Object[]{result.constantValue == 1 ? "HIGH" : "LOW"}, 1));
                    Objects.requireNonNull(textView).setText(format);
                }
                if (this.state != null) {
                    // -1 tells showSolution, the ring refresh and circuit navigation that there
                    // are no groups.
                    this.state.setSelectedIndex(-1);
                    this.state.setGroups(null);
                }


                KarnaughMap map = karnaughMap;

                if (map != null) {
                    map.setKMapRings(null);
                }

            } else {
                // If the fragment was detached this throws, the catch below runs, and the progress
                // bar stays visible.
                Objects.requireNonNull(this.state).setGroups(result.groups);
                Objects.requireNonNull(this.state).setSelectedIndex(0);
                this.showSolution();
                this.prepareRings();
                Button button = this.seeAllButton;
                if (button != null) {
                    button.setEnabled(true);
                }
            }
            // Reached by both branches, so the bar is hidden whether or not the result is
            // constant.
            if (this.progressBar != null) {
                ProgressBar bar = this.progressBar;
                Objects.requireNonNull(bar).setVisibility(View.GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    public final void showSolution() {
        // Only draws when there is a state and a group is selected.
        if (this.state != null && this.state.getSelectedIndex() != -1) {
            int selectedIndex = -1;
            ArrayList terms = null;

            try {
                Objects.requireNonNull(this.state);
                selectedIndex = this.state.getSelectedIndex();
                terms = Objects.requireNonNull(this.state).getTerms();
                // Colors come from the map, so a null map throws here and is caught below.
                SpannableStringBuilder add = Objects.requireNonNull(this.logicStringifier).formatColored(Objects.requireNonNull(terms), Objects.requireNonNull((karnaughMap).getColor()), selectedIndex);
                if (this.resultText != null) {
                    Objects.requireNonNull(this.resultText).setText(add, TextView.BufferType.SPANNABLE);
                }
            } catch (NullPointerException ne) {
                ne.printStackTrace();
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host Context must implement MinimizerState, or this cast throws ClassCastException.
        this.state = (MinimizerState) context;
    }

    /*Options Menu*/
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.k_map_menu, menu);
        // Only the product-of-sums item is checked here; in sum-of-products mode the inflated
        // checked state is kept.
        if (!this.sopMode) {
            MenuItem item = menu.findItem(R.id.menu_PoS);
            item.setChecked(true);
        }

    }

    @Override
    public void onStarted() {
        // Clearing the index and groups puts the -1 flag in place while solving, so rings and
        // navigation wait for onFinished.
        if (this.state != null)
            Objects.requireNonNull(this.state).setSelectedIndex(-1);

        if (this.state != null)
            Objects.requireNonNull(this.state).setGroups(null);

        if (this.progressBar != null) {
            Objects.requireNonNull(this.progressBar).setVisibility(View.VISIBLE);
        }

        if (this.seeAllButton != null) {
            // Disabled until onFinished gets a non-constant result and enables it again.
            Objects.requireNonNull(this.seeAllButton).setEnabled(false);
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Needed so onCreateOptionsMenu and onOptionsItemSelected are called for this fragment.
        this.setHasOptionsMenu(true);
        // Stored for the circuit diagram item, which checks it for null.
        this.navController = Navigation.findNavController(view);
        AdView adView = view.findViewById(R.id.adView);
        AdHelper.loadAd(adView);
    }

    static {
        DEFAULT_MODE = 0;
    }

}
