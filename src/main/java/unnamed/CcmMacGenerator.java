/*
 * Computes a CCM authentication tag of macSize bytes with AES through a 16-byte block chaining
 * engine. doFinal builds a fresh engine and block buffer and loads the key, with an optional IV,
 * from keyParams. It then feeds a first block of flags, nonce and message length, then the
 * length-prefixed associated data padded to 16 bytes, then the message. The final block is
 * encrypted and its leading bytes form the tag. Associated data is associatedData followed by
 * whatever plaintextStream holds.
 */
package unnamed;

import java.util.Arrays;

public final class CcmMacGenerator {
    public AesEngine engine;
    public boolean forEncryption;
    public byte[] nonce;
    public byte[] associatedData;
    public int macSize;
    public CipherParameters keyParams;
    public ExposedByteStream plaintextStream;
    public ExposedByteStream outputStream;

    /**
     * bArr holds the message, i is its length in bytes, and bArr2 receives the tag, so bArr2 needs
     * at least macSize bytes.
     */
    public final void doFinal(byte[] bArr, int i, byte[] bArr2) {
        ExposedByteStream exposedByteStream2 = this.plaintextStream;
        AesEngine aesEngine = this.engine;
        int i2 = this.macSize * 8;
        BlockBuffer blockBuffer = new BlockBuffer();
        if (i2 % 8 != 0) {
            Assertions.fail("MAC size must be multiple of 8");
            return;
        }
        BlockCipherEngine blockCipherEngine = new BlockCipherEngine();
        blockCipherEngine.engine = aesEngine;
        blockCipherEngine.blockSize = 16;
        blockCipherEngine.iv = new byte[16];
        blockCipherEngine.chainBlock = new byte[16];
        blockCipherEngine.nextChainBlock = new byte[16];
        blockBuffer.cipher = blockCipherEngine;
        // startValue holds the tag length in bytes, equal to macSize.
        blockBuffer.startValue = i2 / 8;
        blockBuffer.outBlock = new byte[16];
        blockBuffer.buffer = new byte[16];
        blockBuffer.bufferPos = 0;
        CipherParameters cipherParameters = this.keyParams;
        Arrays.fill((byte[]) blockBuffer.buffer, (byte) 0);
        blockBuffer.bufferPos = 0;
        ((BlockCipherEngine) blockBuffer.cipher).reset();
        byte[] bArr3 = blockCipherEngine.iv;
        boolean z2 = blockCipherEngine.initialised;
        blockCipherEngine.initialised = true;
        initialise:
        {
            // An IvParameters value supplies a 16-byte IV, which is copied into the engine, and
            // wraps the key; any other parameter is used as the key, and the IV is filled with
            // zeros.
            if (cipherParameters instanceof IvParameters) {
                IvParameters ivParameters = (IvParameters) cipherParameters;
                byte[] bArr4 = ivParameters.iv;
                if (bArr4.length != blockCipherEngine.blockSize) {
                    Assertions.fail("initialisation vector must be the same length as block size");
                    break initialise;
                }
                System.arraycopy(bArr4, 0, bArr3, 0, bArr4.length);
                cipherParameters = ivParameters.key;
            } else {
                Arrays.fill(bArr3, (byte) 0);
            }
            blockCipherEngine.reset();
            if (cipherParameters != null) {
                blockCipherEngine.engine.init(cipherParameters);
            } else if (!z2) {
                Assertions.fail("cannot change encrypting state without providing key.");
            }
        }
        byte[] bArr5 = new byte[16];
        // Flag 64 marks that associated data is present, counting both associatedData and the
        // plaintextStream bytes.
        if (exposedByteStream2.size() + (this.associatedData == null ? 0 : this.associatedData.length) > 0) {
            bArr5[0] = (byte) (bArr5[0] | 64);
        }
        int length = this.nonce.length;
        // The flag byte also carries (macSize - 2) / 2 in bits 3–5 and 14 minus the nonce length
        // in bits 0–2. Example: a 16-byte tag, a 12-byte nonce and some associated data give 64 |
        // 56 | 2 = 122.
        bArr5[0] = (byte) (((byte) (((byte) ((((blockBuffer.startValue - 2) / 2) & 7) << 3)) | ((byte) ((14 - length) & 7)))) | bArr5[0]);
        System.arraycopy(this.nonce, 0, bArr5, 1, length);
        // The message length is written big-endian from byte 15 backwards. For i = 300, byte 15 is
        // 44 and byte 14 is 1; a zero length leaves those bytes at 0.
        int i3 = i;
        int i4 = 1;
        while (i3 > 0) {
            bArr5[16 - i4] = (byte) (i3 & 255);
            i3 >>>= 8;
            i4++;
        }
        blockBuffer.write(16, bArr5);
        if (exposedByteStream2.size() + (this.associatedData == null ? 0 : this.associatedData.length) > 0) {
            int size = exposedByteStream2.size() + (this.associatedData == null ? 0 : this.associatedData.length);
            // Sizes below 65280 take a 2-byte big-endian prefix. Larger sizes take the bytes -1
            // and -2 and then a 4-byte big-endian length, so i5 counts the prefix bytes.
            int i5 = size < 65280 ? 2 : 6;
            if (i5 == 2) {
                blockBuffer.writeByte((byte) (size >> 8));
                blockBuffer.writeByte((byte) size);
            } else {
                blockBuffer.writeByte((byte) -1);
                blockBuffer.writeByte((byte) -2);
                blockBuffer.writeByte((byte) (size >> 24));
                blockBuffer.writeByte((byte) (size >> 16));
                blockBuffer.writeByte((byte) (size >> 8));
                blockBuffer.writeByte((byte) size);
            }
            byte[] bArr6 = this.associatedData;
            if (bArr6 != null) {
                blockBuffer.write(bArr6.length, bArr6);
            }
            if (exposedByteStream2.size() > 0) {
                // Only the first size() bytes of the stream's backing buffer are written.
                byte[] b2 = exposedByteStream2.getBuffer();
                blockBuffer.write(exposedByteStream2.size(), b2);
            }
            // Pads the prefix plus the associated data with zero bytes up to a multiple of 16. For
            // size 20, (2 + 20) % 16 = 6, so 10 zeros follow.
            int i6 = (i5 + size) % 16;
            if (i6 != 0) {
                while (i6 != 16) {
                    blockBuffer.writeByte((byte) 0);
                    i6++;
                }
            }
        }
        // The message bytes follow the associated data directly; the last partial block is padded
        // below.
        blockBuffer.write(i, bArr);
        int i7 = blockBuffer.startValue;
        byte[] bArr8 = (byte[]) blockBuffer.outBlock;
        byte[] bArr9 = (byte[]) blockBuffer.buffer;
        BlockCipherEngine blockCipherEngine2 = (BlockCipherEngine) blockBuffer.cipher;
        // Zero-pad the last partial block before the final encryption.
        while (true) {
            int i8 = blockBuffer.bufferPos;
            if (i8 >= 16) {
                break;
            }
            bArr9[i8] = 0;
            blockBuffer.bufferPos = i8 + 1;
        }
        blockCipherEngine2.processBlock(bArr9, 0, bArr8, 0);
        // Only the first macSize bytes of the encrypted final block form the tag.
        System.arraycopy(bArr8, 0, bArr2, 0, i7);
        // The buffer is zeroed and the cipher reset after the tag is copied.
        Arrays.fill((byte[]) blockBuffer.buffer, (byte) 0);
        blockBuffer.bufferPos = 0;
        ((BlockCipherEngine) blockBuffer.cipher).reset();
    }
}
