package app.di;

import com.google.gson.Gson;

public abstract class GsonProxy implements rb.c_2
{
    /**
     * Each call yields a new Gson, because the module creates one per call.
     */
    public static Gson provideGson(UserLimitsModule userLimitsModule) {
        return rb.b_2.d(userLimitsModule.provideGson());
    }
}
