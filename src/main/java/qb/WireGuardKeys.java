package qb;

import com.wireguard.crypto.Key;
import com.wireguard.crypto.KeyPair;

/**
 * A fresh WireGuard key pair. Only the public key is sent to the configuration API
 * (getKeyPair); the private key goes into the local interface.
 */
public final class WireGuardKeys {
    private final KeyPair keyPair = new KeyPair();

    /** The public half of the pair, as the API takes it. */
    public EncodedKey getKeyPair() {
        return new EncodedKey(keyPair.getPublicKey());
    }

    public EncodedKey getPrivateKey() {
        return new EncodedKey(keyPair.getPrivateKey());
    }

    public static final class EncodedKey {
        private final Key key;

        EncodedKey(Key key) {
            this.key = key;
        }

        /** Base64, as WireGuard configurations write keys. */
        public String getValue() {
            return key.toBase64();
        }
    }
}
