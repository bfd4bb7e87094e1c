// Stand-in for the crypto library's CBC block cipher mode: only the members this project calls.
package unnamed;

import java.util.Arrays;

/** CBC encryption over engine: each block is XORed with the previous output before encrypting. */
public final class BlockCipherEngine {
    public AesEngine engine;
    public int blockSize;
    public byte[] iv;
    public byte[] chainBlock;
    public byte[] nextChainBlock;
    public boolean initialised;

    public final void reset() {
        System.arraycopy(this.iv, 0, this.chainBlock, 0, this.iv.length);
        Arrays.fill(this.nextChainBlock, (byte) 0);
    }

    /**
     * Encrypts only, with no input length check, unlike Bouncy Castle's CBC mode, which also
     * decrypts and throws on short input.
     */
    public final int processBlock(byte[] in, int inOff, byte[] out, int outOff) {
        for (int i = 0; i < this.blockSize; i++) {
            this.chainBlock[i] ^= in[inOff + i];
        }
        this.engine.processBlock(this.chainBlock, 0, out, outOff);
        System.arraycopy(out, outOff, this.chainBlock, 0, this.blockSize);
        return this.blockSize;
    }
}
