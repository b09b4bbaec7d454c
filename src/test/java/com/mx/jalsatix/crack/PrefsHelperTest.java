/*
 * Checks PrefsHelper's defaults for missing keys, which are zero, the empty string and false. It
 * also checks that values written through the helper land in the private SharedPreferences file
 * PrefsCrackFile.
 */
package com.mx.jalsatix.crack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PrefsHelperTest {

    @Test
    public void valuesAreKeptInPrefsCrackFile() {
        assertEquals(0, PrefsHelper.getInt("viewed1"));
        assertEquals("", PrefsHelper.getString("name"));
        assertFalse(PrefsHelper.getBoolean("first"));

        PrefsHelper.putInt("viewed1", 8);
        PrefsHelper.putString("name", "骑士");
        PrefsHelper.putBoolean("first", true);

        assertEquals(8, PrefsHelper.getInt("viewed1"));
        assertEquals("骑士", PrefsHelper.getString("name"));
        assertTrue(PrefsHelper.getBoolean("first"));
        // Reads the value straight from the file, which shows the helper stores it under that file
        // name.
        assertEquals(8, RuntimeEnvironment.getApplication()
                .getSharedPreferences("PrefsCrackFile", Context.MODE_PRIVATE).getInt("viewed1", 0));
    }
}
