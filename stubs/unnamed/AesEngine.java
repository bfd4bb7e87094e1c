// Stand-in for the crypto library's AES block engine: only the members this project calls.
package unnamed;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/** One 16-byte AES block at a time, through the platform's AES/ECB. */
public final class AesEngine {
    public byte[] workingKey;
    public Cipher cipher;

    public final void init(CipherParameters params) {
        if (!(params instanceof KeyParams)) {
            throw new IllegalArgumentException("invalid parameter passed to AES init");
        }
        this.workingKey = ((KeyParams) params).key;
        try {
            this.cipher = Cipher.getInstance("AES/ECB/NoPadding");
            // Always encrypt mode, unlike the library's AES engine, whose init takes a direction
            // flag and can also decrypt.
            this.cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(this.workingKey, "AES"));
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public final void processBlock(byte[] in, int inOff, byte[] out, int outOff) {
        if (this.cipher == null) {
            throw new IllegalStateException("AES engine not initialised");
        }
        try {
            this.cipher.doFinal(in, inOff, 16, out, outOff);
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
