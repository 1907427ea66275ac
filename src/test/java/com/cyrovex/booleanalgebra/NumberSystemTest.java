/*
 * Drives the number-system screen. Text typed into the decimal, binary, octal, hexadecimal or
 * custom-base field is converted into the other fields, and bad input is flagged on its field with
 * setError. type() sets a field's text, which alone triggers the conversion, and returns the field
 * so its error can be read. text() reads a field back as a string.
 */
package com.cyrovex.booleanalgebra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.cyrovex.booleanalgebra.activities.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 10: the number systems kept in step, and their errors.
 */
@RunWith(RobolectricTestRunner.class)
public class NumberSystemTest {
    HomeActivity activity;

    String text(int id) {
        return ((EditText) activity.findViewById(id)).getText().toString();
    }

    EditText type(int id, String value) {
        EditText field = activity.findViewById(id);
        field.setText(value);
        return field;
    }

    @Test
    public void everyFieldFollowsTheOthers() throws Exception {
        activity = AppDriver.launch(null);
        AppDriver.click(activity, R.id.btnNumberSystem);
        assertEquals("0", text(R.id.editBinary));
        assertTrue(AppDriver.onScreen(activity.findViewById(R.id.editCustom)));
        // With the default base, the custom field shows 1010, the same as binary, so it starts at
        // base 2.
        type(R.id.editdecimal, "10");
        assertEquals("1010 12 a 1010", text(R.id.editBinary) + " " + text(R.id.editOctal) + " " + text(R.id.editHexaDecimal) + " " + text(R.id.editCustom));
        type(R.id.editBase, "3");
        // 10 in base 3 is 1*9 + 0*3 + 1 = 101.
        assertEquals("101", text(R.id.editCustom));
        type(R.id.editHexaDecimal, "ff");
        // ff is 255, and in base 3, 255 = 243 + 9 + 3, which is 100110.
        assertEquals("255 11111111 377 100110", text(R.id.editdecimal) + " " + text(R.id.editBinary) + " " + text(R.id.editOctal) + " " + text(R.id.editCustom));
        type(R.id.editCustom, "12");
        // 12 in base 3 is 1*3 + 2 = 5.
        assertEquals("5", text(R.id.editdecimal));
        type(R.id.editdecimal, "-1");
        // -1 is shown as its 64-bit two's complement. The 64 ones give 22 octal digits (a leading
        // 1, then 21 sevens) and 16 hex f digits.
        assertEquals("1777777777777777777777 ffffffffffffffff", text(R.id.editOctal) + " " + text(R.id.editHexaDecimal));
    }

    @Test
    public void invalidDigitsAndBasesAreMarked() throws Exception {
        activity = AppDriver.launch(null);
        AppDriver.click(activity, R.id.btnNumberSystem);
        assertEquals("enter valid binary number", type(R.id.editBinary, "12").getError().toString());
        assertEquals("enter valid octal number", type(R.id.editOctal, "8").getError().toString());
        assertEquals("enter valid hexadecimal number", type(R.id.editHexaDecimal, "g").getError().toString());
        assertEquals("base should be less than 21", type(R.id.editBase, "21").getError().toString());
        // A base too large for an int still gets the upper-bound message rather than a parse
        // failure.
        assertEquals("base should be less than 21", type(R.id.editBase, "9999999999").getError().toString());
        type(R.id.editdecimal, "7");
        // While the base field holds a rejected value, the custom field shows 0 instead of a
        // conversion.
        assertEquals("0", text(R.id.editCustom));
        assertEquals("base should be greater than 1", type(R.id.editBase, "1").getError().toString());
        assertEquals("base required!", type(R.id.editBase, "").getError().toString());
        type(R.id.editBase, "20");
        // k would be digit 20, one past the largest digit of base 20.
        assertEquals("enter valid number", type(R.id.editCustom, "k").getError().toString());
    }
}
