// Stand-in for AndroidX WindowInsetsCompat (the name some callers use): only the members this project calls.
package unnamed;

public class WindowInsetsCompat extends InsetsAnimationState {
    public final WindowInsetsCompatInfo a = impl;
}
