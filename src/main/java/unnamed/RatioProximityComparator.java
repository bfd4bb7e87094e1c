/*
 * Orders Rational values by how near each is to the target ratio fixed at construction, with the
 * closest first.
 */
package unnamed;

import android.util.Rational;

import java.util.Comparator;

public final class RatioProximityComparator implements Comparator {
    public final Rational ratio;

    public RatioProximityComparator(Rational ratio) {
        this.ratio = ratio;
    }

    @Override
    public final int compare(Object first, Object second) {

        // 获取目标比例和既有比例的差异
        Rational ratio1 = (Rational) first;
        float r1a = ratio1.floatValue();
        Rational ratio2 = this.ratio;
        float r1b = ratio2.floatValue();
        // For positive ratios, dividing the smaller by the larger scores closeness in (0, 1],
        // reaching 1 when equal: target 16/9 ≈ 1.778 against 4/3 ≈ 1.333 scores 0.75.
        float ratio1Diff = r1a > r1b ? r1b / r1a : r1a / r1b;
        Rational ratio3 = (Rational) second;
        float r2a = ratio3.floatValue();
        Rational ratio4 = this.ratio;
        float r2b = ratio4.floatValue();
        float ratio2Diff = r2a > r2b ? r2b / r2a : r2a / r2b;

        return Float.compare(ratio2Diff, ratio1Diff); // 按接近程度从大到小排序
    }
}
