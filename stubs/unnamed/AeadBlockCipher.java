// Stand-in for the crypto library's CCM block cipher: only the members this project calls.
package unnamed;

/** The CCM state the caller fills in; calculateMac runs the CBC-MAC over it. */
public final class AeadBlockCipher {
    public ExposedByteStream plaintextStream;
    public ExposedByteStream outputStream;
    public AesEngine doFinal;
    public boolean forEncryption;
    public byte[] nonce;
    public byte[] associatedData;
    public int macSize;
    public CipherParams keyParams;

    public final void calculateMac(byte[] data, int length, byte[] mac) {
        CcmMacGenerator generator = new CcmMacGenerator();
        generator.engine = this.doFinal;
        generator.forEncryption = this.forEncryption;
        generator.nonce = this.nonce;
        generator.associatedData = this.associatedData;
        generator.macSize = this.macSize;
        generator.keyParams = this.keyParams;
        generator.plaintextStream = this.plaintextStream;
        generator.outputStream = this.outputStream;
        generator.doFinal(data, length, mac);
    }
}
