package app.di;

import android.content.SharedPreferences;

import app.prefs.LocalPreferences;

public abstract class SharedPreferencesProxy implements rb.c_2
{
    /**
     * Local preferences come from the module's device info method, given the shared preferences.
     */
    public static LocalPreferences provideLocalPreferences(VpnModule vpnModule, SharedPreferences sharedPreferences) {
        return rb.b_2.d(vpnModule.createDeviceInfo(sharedPreferences));
    }
}
