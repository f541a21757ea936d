/*
 * Static provider that obtains Gson from UserLimitsModule, which creates a new default instance on
 * each call.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.google.gson.Gson;

public abstract class GsonProxy implements Factory
{
    public static Gson provideGson(UserLimitsModule userLimitsModule) {
        return Preconditions.checkNotNullFromProvides(userLimitsModule.provideGson());
    }
}
