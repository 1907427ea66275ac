/*
 * Converts one whole number between decimal, binary, octal, hexadecimal and a user-chosen base,
 * keeping six text fields in step as the user types. Each field's watcher parses its own text and
 * writes the next field, so an edit travels in a ring: decimal sets binary and the custom field,
 * binary sets octal, octal sets hexadecimal, and hexadecimal writes decimal back. The ring ends
 * when the decimal watcher finds binary and custom already holding what it would write. The shared
 * radix holds the custom base, or -1 when the base field is invalid, and gates every use of the
 * custom field.
 */
package com.cyrovex.booleanalgebra.fragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdView;
import com.cyrovex.booleanalgebra.R;

import app.util.AdHelper;

public final class NumberSystemFragment extends Fragment {
    public EditText editBase;
    public EditText editDecimal;
    public EditText editBinary;
    public EditText editOctal;
    public EditText editHexaDecimal;
    public EditText editCustom;
    /**
     * Custom base, from 2 to 20 when valid; -1 marks an empty or out-of-range base so the decimal
     * and custom watchers skip the custom conversion. It starts at 2, so until the base field
     * changes the custom field mirrors binary.
     */
    public int radix = 2;

    public NumberSystemFragment() {
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        return inflater.inflate(R.layout.fragment_number_system, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        editBase = view.findViewById(R.id.editBase);
        editBinary = view.findViewById(R.id.editBinary);
        editCustom = view.findViewById(R.id.editCustom);
        editHexaDecimal = view.findViewById(R.id.editHexaDecimal);
        editDecimal = view.findViewById(R.id.editdecimal);
        editOctal = view.findViewById(R.id.editOctal);
        // Validates the base on every edit and, if it is usable, rebuilds the custom field from
        // the current decimal text; with base 5 and decimal 12 the custom field becomes 22.
        editBase.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(
                    CharSequence s,
                    int start,
                    int count,
                    int after
            ) {

            }

            @Override
            public void onTextChanged(
                    CharSequence s,
                    int start,
                    int before,
                    int count
            ) {
                String value = editBase.getText().toString();
                if (value.length() > 0) {
                    try {
                        // A negative or zero entry parses here and is then rejected by the range
                        // check below.
                        radix = Integer.parseInt(value);
                    } catch (NumberFormatException e) {
                        // a base beyond int range is far above the largest base
                        radix = 21;
                    }
                    if (radix > 20) {
                        editBase.setError("base should be less than 21");
                        radix = -1;
                    } else if (radix < 2) {
                        editBase.setError("base should be greater than 1");
                        radix = -1;
                    }
                    // Writing the custom field fires its own watcher, which parses it back in the
                    // same base and rewrites decimal with the value it already holds.
                    if (radix != -1) {
                        try {
                            editCustom.setText(
                                    Long.toString(
                                            Long.parseLong(
                                                    editDecimal.getText()
                                                            .toString()
                                            ),
                                            radix
                                    )
                            );
                        } catch (NumberFormatException e) {
                            // the decimal field is empty or not a number yet
                        }
                    }
                    moveCursorToEnd(editBase);
                } else {
                    // Clearing the base also sets radix to -1, so custom conversions stop until a
                    // valid base is typed.
                    editBase.setError("base required!");
                    radix = -1;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });
        editDecimal.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(
                    CharSequence s,
                    int start,
                    int count,
                    int after
            ) {

            }

            @Override
            public void onTextChanged(
                    CharSequence s,
                    int start,
                    int before,
                    int count
            ) {
                // Text beyond the signed 64-bit range, a lone minus sign or an empty field throws
                // and is ignored, so the other fields keep their last values.
                try {
                    long number =
                            Long.parseLong(editDecimal.getText().toString());

                    // Negative input gives the 64-bit two's complement form, so -1 becomes
                    // sixty-four ones. Binary, octal and hex are parsed back as unsigned.
                    String binary = Long.toBinaryString(number);
                    // Writing only when the text differs is what ends the ring; without this check
                    // each decimal write would go round binary, octal and hex back to decimal
                    // forever. With input 007 the ring writes binary 111, octal 7, hex 7 and then
                    // decimal 7, whose pass finds binary already 111 and stops.
                    if (!editBinary.getText().toString().equals(binary)) {
                        editBinary.setText(binary);
                    }

                    if (radix != -1) {
                        String custom =
                                Long.toString(number, radix);
                        if (!editCustom.getText().toString().equals(custom)) {
                            editCustom.setText(custom);
                        }
                    }
                    moveCursorToEnd(editDecimal);
                } catch (Exception e) {
                    // text that is not a valid decimal number is ignored
                }
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });
        // Binary is parsed as unsigned so the 64-digit two's complement text from a negative
        // decimal gives back the same bits; more than 64 digits, an empty field or any other digit
        // throws and only sets the error, leaving octal as it was.
        editBinary.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(
                    CharSequence s,
                    int start,
                    int count,
                    int after
            ) {

            }

            @Override
            public void onTextChanged(
                    CharSequence s,
                    int start,
                    int before,
                    int count
            ) {
                try {
                    long number =
                            Long.parseUnsignedLong(editBinary.getText().toString(), 2);
                    String octal = Long.toOctalString(number);
                    editOctal.setText(octal);
                } catch (Exception e) {
                    editBinary.setError("enter valid binary number");
                }
                moveCursorToEnd(editBinary);
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });
        editOctal.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(
                    CharSequence s,
                    int start,
                    int count,
                    int after
            ) {

            }

            @Override
            public void onTextChanged(
                    CharSequence s,
                    int start,
                    int before,
                    int count
            ) {
                try {
                    // Parsed as unsigned to match Long.toOctalString, which prints a negative
                    // value in its unsigned 22-digit form.
                    long number =
                            Long.parseUnsignedLong(editOctal.getText().toString(), 8);
                    String hex = Long.toHexString(number);
                    editHexaDecimal.setText(hex);
                } catch (Exception e) {
                    editOctal.setError("enter valid octal number");
                }
                moveCursorToEnd(editOctal);
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });
        editHexaDecimal.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(
                    CharSequence s,
                    int start,
                    int count,
                    int after
            ) {

            }

            @Override
            public void onTextChanged(
                    CharSequence s,
                    int start,
                    int before,
                    int count
            ) {
                try {
                    // Parsing unsigned and printing with String.valueOf returns the signed
                    // decimal, so ffffffffffffffff becomes -1 and matches the decimal that
                    // produced it.
                    long number =
                            Long.parseUnsignedLong(s.toString(), 16);
                    editDecimal.setText(String.valueOf(number));
                } catch (Exception e) {
                    editHexaDecimal.setError("enter valid hexadecimal number");
                }
                moveCursorToEnd(editHexaDecimal);
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });
        editCustom.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(
                    CharSequence s,
                    int start,
                    int count,
                    int after
            ) {

            }

            @Override
            public void onTextChanged(
                    CharSequence s,
                    int start,
                    int before,
                    int count
            ) {
                // With no valid base the custom text is neither parsed nor marked, and keeps
                // whatever digits it held.
                if (radix != -1) {
                    try {
                        // A signed parse matches Long.toString(number, radix), which writes a
                        // minus sign for negative values rather than two's complement.
                        long number =
                                Long.parseLong(s.toString(), radix);
                        editDecimal.setText(String.valueOf(number));
                    } catch (Exception e) {
                        editCustom.setError("enter valid number");
                    }
                    moveCursorToEnd(editCustom);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });
        // Set after all six watchers are attached, so this write runs the ring once and every
        // field starts filled in from zero.
        editDecimal.setText("0");
        AdView adView = view.findViewById(R.id.adView);
        AdHelper.loadAd(adView);
    }

    /**
     * Places the caret after the last character; each watcher calls it on its own field, which
     * within the ring may just have been rewritten by setText.
     */
    public void moveCursorToEnd(EditText text) {
        text.setSelection(text.getText().toString().length());
    }
}
