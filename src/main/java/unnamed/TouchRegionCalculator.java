/*
 * Holds per-type inset values and touch rectangles for window regions. There is one slot for each
 * type bit from 1 to 512, placed by BitIndex.indexOf. Rectangles are captured from the provider
 * when the object is built. setInsets fills inset slots, and applyInsets later reports them to the
 * subclass hooks.
 */
package unnamed;

import android.graphics.Rect;

import java.util.List;

public abstract class TouchRegionCalculator {
    public EdgeInsets[] insets;
    /**
     * Ten slots, one for each of the ten type bits 1 through 512.
     */
    public final Rect[][] primaryRects = new Rect[10][];
    public final Rect[][] secondaryRects = new Rect[10][];
    public final InsetsAnimationState provider;

    public abstract InsetsAnimationState getProvider();

    public abstract void onMainInsets(EdgeInsets edgeInsets);

    public abstract void onSystemInsets(EdgeInsets edgeInsets);

    public TouchRegionCalculator() {
        this(new InsetsAnimationState());
    }

    public TouchRegionCalculator(InsetsAnimationState provider) {
        this.provider = provider;
        // Runs during construction, so both rectangle tables are filled before any subclass
        // constructor body runs.
        collectRects(provider);
    }

    public final void applyInsets() {
        // Does nothing until setInsets has created the slot array.
        EdgeInsets[] insets = this.insets;
        if (insets != null) {
            EdgeInsets captionBar = insets[0];
            EdgeInsets tappableElement = insets[1];
            InsetsAnimationState provider = this.provider;
            // An empty slot 1 falls back to the provider's type-2 insets, and an empty slot 0
            // falls back to type 1. The union of the two goes to onSystemInsets.
            if (tappableElement == null) {
                tappableElement = provider.impl.getInsets(2);
            }
            if (captionBar == null) {
                captionBar = provider.impl.getInsets(1);
            }
            onSystemInsets(EdgeInsets.union(captionBar, tappableElement));
            // The slots for types 16, 32 and 64 are reported only when set. Unset ones skip their
            // hook.
            EdgeInsets top = insets[BitIndex.indexOf(16)];
            if (top != null) {
                onTopInsets(top);
            }
            EdgeInsets start = insets[BitIndex.indexOf(32)];
            if (start != null) {
                onStartInsets(start);
            }
            EdgeInsets end = insets[BitIndex.indexOf(64)];
            if (end != null) {
                onEndInsets(end);
            }
        }
    }

    /**
     * Default hooks ignore the value, and subclasses override the ones they need.
     */
    public void onTopInsets(EdgeInsets edgeInsets) {
    }

    public void onStartInsets(EdgeInsets edgeInsets) {
    }

    public void onEndInsets(EdgeInsets edgeInsets) {
    }

    public void collectRects(InsetsAnimationState provider) {
        // One slot per type bit, from 1 up to 512.
        for (int i = 1; i <= 512; i <<= 1) {
            List<Rect> rectsFor = provider.impl.rectsFor(i);
            int indexOf = BitIndex.indexOf(i);
            this.primaryRects[indexOf] = (Rect[]) rectsFor.toArray(new Rect[rectsFor.size()]);
            // Type 8 has no alternate rectangles, so its secondary slot stays null.
            if (i != 8) {
                List<Rect> alternateRectsFor = provider.impl.alternateRectsFor(i);
                this.secondaryRects[indexOf] = (Rect[]) alternateRectsFor.toArray(new Rect[alternateRectsFor.size()]);
            }
        }
    }

    public void setInsets(int typeMask, EdgeInsets edgeInsets) {
        // The slot array is created lazily on the first call.
        if (insets == null) {
            insets = new EdgeInsets[10];
        }
        // Stores the same insets in every slot whose bit is set in the mask. For example, mask 48
        // (16|32) fills two slots. Bits above 512 are ignored.
        for (int bit = 1; bit <= 512; bit <<= 1) {
            if ((typeMask & bit) != 0) {
                EdgeInsets[] current = insets;
                current[BitIndex.indexOf(bit)] = edgeInsets;
            }
        }
    }
}
