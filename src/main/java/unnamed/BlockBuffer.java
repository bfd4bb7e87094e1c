package unnamed;

import android.view.View;

import java.util.List;

/**
 * Holds the state used to feed data to a block cipher in 16-byte blocks.
 */
public final class BlockBuffer {
    /**
     * The position in the current buffer.
     */
    public int bufferPos;

    /**
     * The translation the view starts from in {@link #applyImeTranslation}.
     */
    public int startValue;

    /**
     * The buffer used to store encrypted data.
     */
    public Object outBlock;

    /**
     * The buffer used to store intermediate data, or the view translated by {@link #applyImeTranslation}.
     */
    public Object buffer;

    /**
     * The cipher the buffered blocks are passed to.
     */
    public Object cipher;

    /**
     * As an insets animation callback: the insets last dispatched to it.
     */
    public Object dispatchedInsets;

    /**
     * Moves the view from startValue toward 0 using only the first animation whose type mask
     * includes 8.
     */
    public void applyImeTranslation(InsetsAnimationState imeStartState, List<AnimationTiming> progressedAnimations) {
        for (AnimationTiming theKeyboard : progressedAnimations) {
            if ((theKeyboard.delegate.getId() & 8) == 0) continue;

            float startTy = Interpolation.lerp(this.startValue, 0, theKeyboard.delegate.getInterpolatedValue());

            ((View) this.buffer).setTranslationY(startTy);
            break;
        }
    }

    /**
     * Writes a single byte to the buffer.<br>
     * Newly constructed buffers should start at position 0.
     *
     * @param n The byte to write.
     */
    public void writeByte(byte n) {
        // A full buffer is processed only when the next byte arrives, so the last full block stays
        // buffered.
        if (this.bufferPos == ((byte[]) this.buffer).length) {
            ((BlockCipherEngine) this.cipher).processBlock(((byte[]) this.buffer), 0, ((byte[]) this.outBlock), 0);
            this.bufferPos = 0;
        }

        this.bufferPos++;
        ((byte[]) this.buffer)[this.bufferPos - 1] = n;
    }

    /**
     * Writes some data to the buffer, processing every full block.
     *
     * @param length    The length of the data to write.
     * @param inputData The data to write.
     */
    public void write(int length, byte[] inputData) {
        int inputPosition = 0;

        // A negative length is rejected before anything is copied.
        if (length < 0) {
            Assertions.fail("Can't have a negative input length!");
            return;
        }

        BlockCipherEngine engine = (BlockCipherEngine) this.cipher;
        // fails early if the underlying engine is missing
        engine.engine.getClass();

        // Assumes a 16-byte buffer.
        int freeSpace = 16 - this.bufferPos;

        // Strictly greater: a write that exactly fills the buffer leaves it unprocessed.
        if (length > freeSpace) {
            // fill buffer with new data, process, and empty
            System.arraycopy(inputData, inputPosition, ((byte[]) this.buffer), this.bufferPos, freeSpace);
            engine.processBlock(((byte[]) this.buffer), 0, ((byte[]) this.outBlock), 0);
            this.bufferPos = 0;
            inputPosition += freeSpace;
            length -= freeSpace;

            // process blocks until not needed anymore
            while (length > 16) {
                // Whole blocks go straight from the input. The loop stops at 16 or fewer bytes, so
                // the final block is buffered, and each output overwrites outBlock.
                engine.processBlock(inputData, inputPosition, ((byte[]) this.outBlock), 0);
                length -= 16;
                inputPosition += 16;
            }
        }

        // copy leftover bytes
        System.arraycopy(inputData, inputPosition, ((byte[]) this.buffer), this.bufferPos, length);
        // After a non-empty write, bufferPos ends between 1 and 16.
        this.bufferPos += length;
    }
}
