package com.cyvano.vpn.module.common.api.io;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;

public class RawStringLoader implements ILoader<String> {

    final static String DEFAULT_CHAR_SET = "UTF-8";

    @NonNull
    private final Context context;
    private final int resId;
    @NonNull
    private final String charset;

    /**
     * This creates a default loader using the DEFAULT_CHAR_SET to load the raw resource associated
     * with the integer of the resource, and returns it all in a string.
     */
    public RawStringLoader(@NonNull Context context,
                           @RawRes int rawResId) {
        this(context, rawResId, DEFAULT_CHAR_SET);
    }

    /**
     * This creates a default Loader using the charSet of the arg to load the raw resource associated with the int of the resource,
     * and returns all in a string.
     */
    public RawStringLoader(@NonNull Context context,
                     @RawRes int rawResId,
                     @NonNull String charSet) {
        // Keeping only the application context means holding this loader does not retain an
        // Activity.
        this.context = context.getApplicationContext();
        resId = rawResId;
        charset = charSet;
    }

    @Nullable
    @Override
    public String load() {
        try {
            InputStream inputStream = this.context.getResources().openRawResource(this.getRawRes());
            // An unknown charset name throws here on each load, not when the loader is
            // constructed.
            Charset charset = Charset.forName(this.getCharset());
            StringBuilder result = new StringBuilder();
            int next;
            // try-with-resources closes the reader and, through it, the raw resource stream.
            try (Reader reader = new BufferedReader(new InputStreamReader(inputStream, charset))) {
                while ((next = reader.read()) != -1) {
                    // Appending char by char keeps the halves of each surrogate pair in order.
                    result.append((char) next);
                }
            }
            return result.toString();
        } catch (Throwable t) {
            // A missing resource or a bad charset propagates as the original exception, including
            // a checked IOException. So this method never returns null.
            throw sneakyThrow(t);
        }
    }

    @NonNull
    public String getCharset() {
        return charset;
    }

    @RawRes
    public int getRawRes() {
        return resId;
    }

    // Rethrows the throwable unchanged without declaring checked exceptions.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
