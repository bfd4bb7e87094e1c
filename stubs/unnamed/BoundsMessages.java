// Stand-in for the Kotlin collections' index messages: only the members this project calls.
package unnamed;

public final class BoundsMessages {
    private BoundsMessages() {
    }

    public static String indexMessage(String name, int index, int size) {
        return name + ": " + index + ", size: " + size;
    }
}
