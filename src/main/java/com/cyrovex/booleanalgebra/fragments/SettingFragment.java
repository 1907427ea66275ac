/*
 * Shows the theme choice as a radio group, preselecting the dark button when the saved preference
 * says dark mode. Each change stores whether dark is checked under the key mode and notifies the
 * hosting context through ThemeListener.
 */
package com.cyrovex.booleanalgebra.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.cyrovex.booleanalgebra.R;

import app.util.ThemePrefs;

public final class SettingFragment extends Fragment {
    @Nullable
    public ThemeListener themeListener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_setting,viewGroup,false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        ThemePrefs themePrefs = new ThemePrefs(view.getContext());
        // The button is checked before the change listener is attached, so restoring the saved
        // state neither rewrites the preference nor notifies the host.
        if(themePrefs.isDarkMode()){
            RadioButton radioButton = view.findViewById(R.id.dark);
            radioButton.setChecked(true);
        }


        ((RadioGroup)view.findViewById(R.id.themeGroup))
                .setOnCheckedChangeListener((group, checkedId) -> {
                    // apply() writes the preference in the background, so the listener is called
                    // without waiting for the write to finish.
                    themePrefs.preferences.edit().putBoolean("mode",checkedId == R.id.dark).apply();
                    assert themeListener != null;
                    themeListener.onThemeChanged();
                });
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host context must implement ThemeListener, or this cast throws ClassCastException on
        // attach; onDetach clears the reference once the fragment leaves the host.
        themeListener = (ThemeListener) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        themeListener = null;
    }

    public interface ThemeListener{
        void onThemeChanged();
    }
}
