/*
 * Exposes only the first length bytes of a backing array, with index-checked access through byteAt
 * and unchecked access through internalByteAt.
 */
package unnamed;

/** Represents an arbitrary sequence of bytes. */
public final class BoundedByteString extends ByteString2 {
  public final int length;

  public BoundedByteString(int i, byte[] bArr) {
    super(bArr);
    checkRange(0, i, bArr.length);
    this.length = i;
  }

  @Override
  public final byte byteAt(int i) {
    int i2 = this.length;
    // Negative when i is below zero or at least length; e.g. length 4 and i 4 give 4 - 5 = -1, so
    // it throws.
    if (((i2 - (i + 1)) | i) < 0) {
      if (i < 0) {
        throw new ArrayIndexOutOfBoundsException(UiStateHelpers.concatWithInt(i, "Index < 0: "));
      }
      throw new ArrayIndexOutOfBoundsException(Strings.join(i, i2, "Index > length: ", ", "));
    }
    return this.bytes[i];
  }

  @Override
  public final byte internalByteAt(int i) {
    return this.bytes[i];
  }

  @Override
  public final int size() {
    return this.length;
  }
}
