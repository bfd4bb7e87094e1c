/*
 * Returns the label of the highest-scoring candidate in a field list. A candidate replaces the
 * current best only with a strictly higher score, so ties keep the earlier one. Because the
 * running best starts at 0, an empty list, or one whose scores are all zero or below, returns an
 * empty string.
 */
package unnamed;

import java.util.Iterator;

public abstract class LabelPicker {
    public static String pickLabel(FieldList fields) {
        Iterator iterator = fields.iterator();
        float highScore = 0.0f;
        String bestValue = "";
        while (iterator.hasNext()) {
          ScoredLabel candidate = (ScoredLabel) iterator.next();
          if (!(highScore >= candidate.score())) {
            highScore = candidate.score();
            bestValue = candidate.label();
          }
        }
        return bestValue;
    }
}
