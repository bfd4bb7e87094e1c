// Stand-in for the fragment transition implementation that swaps a transition's targets: only the members this project calls.
package unnamed;

import java.util.ArrayList;

public interface RemovalOwner {
    void removeItems(Object transition, ArrayList oldTargets, ArrayList newTargets);
}
