/*
 * Scrambles one 32-bit block: multiply, rotate left by 15, then multiply again, with int overflow
 * wrapping.
 */
package unnamed;

public abstract class MurmurHash {
  public static int mixK1(int i) {
    return (int) (Integer.rotateLeft((int) (i * -862048943), 15) * 461845907);
  }
}
