/*
 * Hosts the navigation graph and holds the minimizer state that other screens read and write
 * through MinimizerState: the sum-of-products flag, the variable names, the implicant groups and
 * the selected group. The flag and the names are copied into logicStringifier whenever they are
 * set, so logicStringifier must be assigned before those setters run. The launch intent and later
 * intents from onNewIntent both go through handleIntent, which either shows a rating prompt or
 * opens the feedback screen. Returning to the home destination or destroying the activity cancels
 * jobHandler.
 */
package com.cyrovex.booleanalgebra.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.cyrovex.booleanalgebra.R;
import com.cyrovex.booleanalgebra.fragments.SettingFragment;

import app.algebra.util.LogicStringifier;
import app.injection.ui.InjectableActivity;
import app.kmap.Implicant;
import app.model.MinimizerState;
import app.util.JobHandler;
import app.util.RatingPrompt;

import java.util.ArrayList;

public final class HomeActivity extends InjectableActivity implements MinimizerState, SettingFragment.ThemeListener {
    public LogicStringifier logicStringifier;
    public JobHandler jobHandler;
    public NavController navController;
    public boolean sumOfProducts;
    /**
     * Starts as an empty array rather than null, so getVariableNames has a value before any names
     * are set.
     */
    public String[] variables = new String[0];
    /**
     * -1 means no group is selected, and getTerms then returns null.
     */
    public int selectedIndex = -1;
    /**
     * Null until setGroups is called.
     */
    public ArrayList<ArrayList<Implicant>> termGroups;

    /**
     * The flag is kept in sumOfProducts, which isSumOfProducts returns, and is copied into
     * logicStringifier.sumOfProducts. logicStringifier must be set before this call.
     */
    @Override
    public void setSumOfProducts(boolean b) {
        sumOfProducts = b;
        logicStringifier.setSumOfProducts(b);
    }

    @Override
    public boolean isSumOfProducts() {
        return sumOfProducts;
    }

    @Override
    public String[] getVariableNames() {
        return variables;
    }

    @Override
    public void setVariableNames(String[] variables) {
        // The same array reference is stored in both places, so later changes to its elements show
        // in both.
        this.variables = variables;
        this.logicStringifier.variables = variables;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_home);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Toolbar Up arrow is hidden on these five top-level destinations.
        AppBarConfiguration mAppBarConfiguration = new AppBarConfiguration.Builder(
                R.id.nav_home, R.id.nav_karnaughMap, R.id.nav_functionGenerator, R.id.nav_functionMinimizer, R.id.nav_numberSystem)
                .build();
        navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        NavigationUI.setupActionBarWithNavController(this, navController, mAppBarConfiguration);
        if (navController != null) {
            // Returning to home cancels whatever jobHandler is running, so work started on another
            // screen stops once the user leaves it.
            navController.addOnDestinationChangedListener((controller, destination, arguments) -> {
                if (destination.getId() == R.id.nav_home) {
                    jobHandler.cancel();
                }
            });
        }

        // Runs after navController is assigned, so the feedback branch can navigate.
        handleIntent(getIntent());

        // Shown on every create, including the recreate that follows a theme change.
        RatingPrompt ratingPrompt = new RatingPrompt(true);
        ratingPrompt.show(true, this);


    }

    public final void handleIntent(Intent intent) {
        // "update" takes precedence: if it is set together with "promotion" or "feedback", only
        // the rating prompt appears.
        if (intent.getBooleanExtra("update", false)) {
            RatingPrompt ratingPrompt = new RatingPrompt(false);
            ratingPrompt.show(false, this);
        } else if (intent.getBooleanExtra("promotion", false) || intent.getBooleanExtra("feedback", false)) {
            if (navController != null)
                navController.navigate(new HomeFeedbackAction());
        }
    }

    @Override
    public ArrayList<Implicant> getTerms() {
        try {
            // Any failure is swallowed and null is returned: termGroups still null, or
            // selectedIndex -1 or past the end. For example, the initial index -1 makes get throw,
            // so the result is null.
            return termGroups.get(selectedIndex);
        } catch (Exception ignored) {}
        return null;
    }

    /**
     * Reads the same field that setSelectedIndex writes, so it is -1 until set.
     */
    @Override
    public int getSelectedIndex() {
        return selectedIndex;
    }

    @Override
    public void onThemeChanged() {
        // recreate rebuilds the activity, so onCreate runs again and redoes the layout, the
        // navigation setup and the rating prompt.
        recreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending jobs are cancelled so they do not outlive the activity.
        jobHandler.cancel();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    @Override
    public void setSelectedIndex(int i) {
        selectedIndex = i;
    }

    @Override
    public ArrayList<ArrayList<Implicant>> getGroups() {
        return termGroups;
    }

    @Override
    public void setGroups(ArrayList<ArrayList<Implicant>> groups) {
        this.termGroups = groups;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up button goes to the NavController. Returning true marks it handled even when
        // navController is null.
        if (android.R.id.home == item.getItemId()) {
            if (navController != null) {
                navController.navigateUp();
            }
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }


}
