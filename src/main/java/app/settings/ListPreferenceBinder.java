/*
 * Selects a ListPreference entry by its value and falls back to the first entry when the value is
 * not listed.
 */
package app.settings;

import androidx.preference.ListPreference;

public abstract class ListPreferenceBinder {
    public static final void setListValue(ListPreference listPreference, String value) {
        updateListValue(listPreference, value);
    }

    private static final void updateListValue(ListPreference listPreference, String str) {
        int index = listPreference.findIndexOfValue(str);
        // -1 means no entry matches, so index 0 is selected instead.
        if (index == -1) {
            index = 0;
        }
        listPreference.setValueIndex(index);
    }
}
