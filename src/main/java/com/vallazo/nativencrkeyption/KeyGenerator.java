/*
 * Obtains a key from the native library and turns native error codes into typed Java exceptions.
 * The library is loaded when the class initializes. getKey asks the native generate function for a
 * key, reads the error code through a separate native call right afterwards, and throws the
 * matching NativeKeyException subclass. resetAndGetNewKey does the same with generateNew after
 * clearing the cache. A successful key can be kept in a static field shared by every instance, and
 * later getKey calls return it without calling native code.
 */
package com.vallazo.nativencrkeyption;

import android.content.Context;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class KeyGenerator {
    public static final Companion INSTANCE = new Companion(null);

    static {
        // Runs once when the class is first used; if the library cannot be found, loading fails
        // with UnsatisfiedLinkError and the class cannot be used.
        System.loadLibrary("native-keygen");
    }


    private final native byte[] generate(Context context);
    private final native byte[] generateNew(Context context);
    private final native int getError();
    private final native String getErrorString();

    /**
     * Base of every key exception here, so callers can catch this one type. It is unchecked
     * because it extends RuntimeException, and error code 14 throws it directly.
     */
    public static class NativeKeyException extends RuntimeException {
        /**
         * Constructs a new native key exception with the specified detail message.
         *
         * @param message the detail message which  is saved for later retrieval
         *                by the [.getMessage] method.
         */
        public NativeKeyException(String message) {
            super(message);
            Intrinsics.checkParameterIsNotNull(message, "message");
        }
    }

    public static final class GenericKeyException extends NativeKeyException {
        public GenericKeyException(String message) {
            super(message);
            Intrinsics.checkParameterIsNotNull(message, "message");
        }
    }

    public static final class SetupKeyException extends NativeKeyException {
        public SetupKeyException(String message) {
            super(message);
            Intrinsics.checkParameterIsNotNull(message, "message");
        }
    }

    public static final class EnvironmentKeyException extends NativeKeyException {
        public EnvironmentKeyException(String message) {
            super(message);
            Intrinsics.checkParameterIsNotNull(message, "message");
        }
    }

    public static final class DataKeyException extends NativeKeyException {
        public DataKeyException(String message) {
            super(message);
            Intrinsics.checkParameterIsNotNull(message, "message");
        }
    }

    public static final class AccessKeyException extends NativeKeyException {
        public AccessKeyException(String message) {
            super(message);
            Intrinsics.checkParameterIsNotNull(message, "message");
        }
    }

    public static final class VerificationKeyException extends NativeKeyException {
        public VerificationKeyException(String message) {
            super(message);
            Intrinsics.checkParameterIsNotNull(message, "message");
        }
    }

    public static final class ChecksumKeyException extends NativeKeyException {
        public ChecksumKeyException(String message) {
            super(message);
            Intrinsics.checkParameterIsNotNull(message, "message");
        }
    }

    public static final class LimitKeyException extends NativeKeyException {
        public LimitKeyException(String message) {
            super(message);
            Intrinsics.checkParameterIsNotNull(message, "message");
        }
    }

    /**
     * Returns the cached key whenever there is one, whatever cache says; the flag only decides
     * whether a newly generated key is stored. Codes 1 to 7 raise SetupKeyException, 9 and 10
     * raise DataKeyException, and 8 and 11 to 15 each raise their own type. Any other code, 0
     * included, lets the key through. Example: code 13 throws ChecksumKeyException carrying the
     * native error text and leaves the cache empty.
     */
    public final byte[] getKey(Context context, boolean cache) throws NativeKeyException {
        Intrinsics.checkParameterIsNotNull(context, "context");
        
        byte[] key = cachedKey;
        if (key == null) {
            key = generate(context);
            switch (getError()) {
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                    throw new SetupKeyException(getErrorString());
                case 8:
                    throw new EnvironmentKeyException(getErrorString());
                case 9:
                case 10:
                    throw new DataKeyException(getErrorString());
                case 11:
                    throw new AccessKeyException(getErrorString());
                case 12:
                    throw new VerificationKeyException(getErrorString());
                case 13:
                    throw new ChecksumKeyException(getErrorString());
                case 14:
                    throw new NativeKeyException(getErrorString());
                case 15:
                    throw new LimitKeyException(getErrorString());
            }
            // Kept only once the error code shows the key is valid.
            cachedKey = cache ? key : null;
        }
        // A null key paired with an unmapped error code ends in a NullPointerException rather than
        // a null return.
        if (key == null) {
            Intrinsics.throwNpe();
        }
        return key;
    }


    /**
     * Same caching and error mapping as getKey, but the cached key is dropped first and a new one
     * is produced by generateNew.
     */
    public final byte[] resetAndGetNewKey(Context context, boolean cache) throws NativeKeyException {
        Intrinsics.checkParameterIsNotNull(context, "context");

        // Clearing first means the null check below always passes, so every call reaches
        // generateNew even when a key was cached. With cache false, no key stays cached
        // afterwards, so the next getKey generates again.
        cachedKey = null;
        byte[] key = cachedKey;
        if (key == null) {
            key = generateNew(context);
            switch (getError()) {
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                    throw new SetupKeyException(getErrorString());
                case 8:
                    throw new EnvironmentKeyException(getErrorString());
                case 9:
                case 10:
                    throw new DataKeyException(getErrorString());
                case 11:
                    throw new AccessKeyException(getErrorString());
                case 12:
                    throw new VerificationKeyException(getErrorString());
                case 13:
                    throw new ChecksumKeyException(getErrorString());
                case 14:
                    throw new NativeKeyException(getErrorString());
                case 15:
                    throw new LimitKeyException(getErrorString());
            }
            // Kept only once the error code shows the key is valid.
            cachedKey = cache ? key : null;
        }
        if (key == null) {
            Intrinsics.throwNpe();
        }
        return key;
    }



    /**
     * Static, so one key is shared by all instances in the process; either method sets it only
     * when cache is true and no error code was thrown.
     */
    private static byte[] cachedKey;

    private static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }
}
