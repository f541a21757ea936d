package app.signing;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import kotlin.text.Charsets;

/**
 * Builds HMAC-SHA256 signatures, returned as lowercase hex strings.
 */
public final class HmacSigner {

    private static final String ALGORITHM = "HmacSHA256";

    /**
     * Compute the HMAC-SHA256 signature of {@code body} using {@code signingKey}.
     *
     * @param signingKey secret key, encoded as UTF-8
     * @param body       data to sign, encoded as UTF-8
     * @return lowercase hex SHA-256 HMAC
     */
    public String sign(String signingKey, String body) {
        // A null key or body throws NullPointerException here, before any hashing.
        byte[] keyBytes  = signingKey.getBytes(Charsets.UTF_8);
        byte[] bodyBytes = body.getBytes(Charsets.UTF_8);
        byte[] digest    = hmacSha256(keyBytes, bodyBytes);
        return toHex(digest);
    }

    private byte[] hmacSha256(byte[] key, byte[] data) {
        try {
            // A fresh Mac is created on every call, so concurrent sign() calls share no Mac state.
            Mac mac = Mac.getInstance(ALGORITHM);
            // SecretKeySpec rejects an empty key with IllegalArgumentException. That exception is
            // rethrown unchanged.
            mac.init(new SecretKeySpec(key, ALGORITHM));
            return mac.doFinal(data);
        } catch (Throwable e) {
            // The call to sneakyThrow never returns. The throw keyword only tells the compiler
            // that this path ends.
            throw sneakyThrow(e);
        }
    }

    /** @return lowercase hex encoding of {@code bytes}, two chars per byte */
    private String toHex(byte[] bytes) {
        char[] hexDigits = "0123456789abcdef".toCharArray();
        // A SHA-256 digest is 32 bytes, so the signature is always 64 hex characters.
        char[] out       = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            // Masking stops sign extension. For example, byte -1 becomes 255 and encodes as "ff",
            // not a negative index.
            int v = 0xff & bytes[i];
            out[i * 2]     = hexDigits[v >>> 4];
            out[i * 2 + 1] = hexDigits[v & 0x0f];
        }
        return new String(out);
    }

    /** Rethrows {@code thrown} unchanged, without wrapping checked exceptions. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so checked exceptions pass through
        // without being declared.
        throw (T) thrown;
    }
}
