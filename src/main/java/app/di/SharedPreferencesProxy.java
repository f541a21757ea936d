/*
 * Static provider that wraps SharedPreferences into LocalPreferences through the module's
 * createDeviceInfo, failing with a NullPointerException if that returns null.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.content.SharedPreferences;

import app.device.LocalPreferences;

public abstract class SharedPreferencesProxy implements Factory
{
    public static LocalPreferences provideLocalPreferences(AccountCreationModule vpnModule, SharedPreferences sharedPreferences) {
        return Preconditions.checkNotNullFromProvides(vpnModule.createDeviceInfo(sharedPreferences));
    }
}
