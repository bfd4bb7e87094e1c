// Stand-in for the crypto library's CTR/SIC block cipher mode: only the members this project calls.
package unnamed;

/** Counter mode: each block is XORed with the encrypted counter, which then counts up by one. */
public final class CtrCipher {
    public final AesEngine engine;
    public final int blockSize = 16;
    public byte[] iv;
    /**
     * Starts at zero and never takes iv, unlike the library, whose init copies the IV in.
     */
    public final byte[] counter = new byte[16];
    public final byte[] counterOut = new byte[16];
    public int counterPos;

    public CtrCipher(AesEngine engine) {
        this.engine = engine;
    }

    public final int processBlock(byte[] in, int inOff, byte[] out, int outOff) {
        this.engine.processBlock(this.counter, 0, this.counterOut, 0);
        for (int i = 0; i < this.blockSize; i++) {
            out[outOff + i] = (byte) (in[inOff + i] ^ this.counterOut[i]);
        }
        for (int i = this.blockSize - 1; i >= 0 && ++this.counter[i] == 0; i--) {
        }
        this.counterPos = 0;
        return this.blockSize;
    }
}
