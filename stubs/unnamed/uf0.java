// Stand-in for the Kotlin line iterator of a string (short name): only the members this project calls.
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

// Yields the lines of a string split at \r\n, \n or \r; a trailing break yields a last empty line.
public final class uf0 implements Iterator {
    public final String text;
    public int position;
    public boolean done;

    public uf0(String text) {
        this.text = text;
    }

    @Override
    public final boolean hasNext() {
        return !this.done;
    }

    @Override
    public final Object next() {
        if (this.done) {
            throw new NoSuchElementException();
        }
        String text = this.text;
        int start = this.position;
        for (int i = start; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '\n' || c == '\r') {
                this.position = c == '\r' && i + 1 < text.length() && text.charAt(i + 1) == '\n' ? i + 2 : i + 1;
                return text.substring(start, i);
            }
        }
        this.done = true;
        return text.substring(start);
    }
}
