/*
 * Inflates a ColorStateList from a selector XML resource, producing one state set and color pair
 * for each direct item child. parseColorStateList skips to the root start tag and passes control
 * to createFromXmlInner. For each item, createFromXmlInner reads the color, an alpha multiplier
 * and an optional L* value through a themed or unthemed TypedArray. An item color that refers to a
 * non-color resource is inflated recursively and its default color is used. A scaled alpha or an
 * L* target then adjusts the color, and the two growth helpers enlarge the parallel arrays as
 * items accumulate.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.util.StateSet;
import android.util.TypedValue;
import android.util.Xml;

import com.fennolin.app.R;

import java.io.IOException;
import java.lang.reflect.Array;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public abstract class ColorStateListInflater {

    /**
     * Gives each thread one TypedValue, which is reused for every item's resource lookup on that
     * thread.
     */
    public static final ThreadLocal<TypedValue> TYPED_VALUE_CACHE = new ThreadLocal<TypedValue>();

    public static ColorStateList parseColorStateList(Resources resources, XmlResourceParser parser, Resources.Theme theme) throws IOException, XmlPullParserException {
        AttributeSet attributeSet = Xml.asAttributeSet(parser);

        int type;

        // Skips whitespace, comments and other events until the first start tag; reaching
        // END_DOCUMENT first means there is no element at all.
        while ((type = parser.next()) != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT) {
        }

        if (type != XmlPullParser.START_TAG) {
            throw new XmlPullParserException("No start tag found");
        }

        return createFromXmlInner(resources, parser, attributeSet, theme);
    }

    public static ColorStateList createFromXmlInner(Resources r, XmlPullParser parser, AttributeSet attrs, Resources.Theme theme) throws IOException, XmlPullParserException {
        final String name = parser.getName();
        // Only a selector root is accepted; any other tag makes the whole resource fail.
        if (!name.equals("selector")) {
            throw new XmlPullParserException(parser.getPositionDescription() + ": invalid color state list tag " + name);
        }

        // Items must sit exactly one level below the selector; the check below skips deeper start
        // tags.
        final int innerDepth = parser.getDepth() + 1;
        // Parallel arrays start with room for 20 items and grow as needed; entry i of colorList
        // pairs with entry i of stateSpecList.
        int[][] stateSpecList = new int[20][];
        int[] colorList = new int[stateSpecList.length];
        int listSize = 0;
        int eventType;

        while ((eventType = parser.next()) != XmlPullParser.END_DOCUMENT) {
            final int depth = parser.getDepth();
            // An end tag shallower than item depth is the selector's own close, which ends
            // parsing.
            if (depth < innerDepth && eventType == XmlPullParser.END_TAG) {
                break;
            }

            if (eventType != XmlPullParser.START_TAG ||
                    depth > innerDepth ||
                    !parser.getName().equals("item")) {
                continue;
            }

            TypedArray typedArray = null;
            if (theme == null) {
                // With no theme, theme attribute references in the item cannot be resolved, so the
                // plain resources lookup is used.
                typedArray = r.obtainAttributes(attrs, ColorStateListAttrs.ATTRS);
            } else {
                typedArray = theme.obtainStyledAttributes(attrs, ColorStateListAttrs.ATTRS, 0, 0);
            }

            // Fallback color, used whenever index 0 yields no usable color.
            int baseColor = -65281;
            // Index 0 is read as a resource id first so that a reference to another color state
            // list can be told apart from a literal color; -1 means the attribute held no
            // reference.
            int colorRes = typedArray.getResourceId(0, -1);
            if (colorRes != -1) {
                boolean dynamic = true;
                ThreadLocal<TypedValue> cache = TYPED_VALUE_CACHE;
                TypedValue value = cache.get();
                if (value == null) {
                    value = new TypedValue();
                    cache.set(value);
                }
                // With resolveRefs true, reference chains are followed to the final value before
                // its type is tested.
                r.getValue(colorRes, value, true);
                // A value that is not a plain color is read as a nested color state list.
                if (value.type < TypedValue.TYPE_FIRST_COLOR_INT || value.type > TypedValue.TYPE_LAST_COLOR_INT) {
                    dynamic = false;
                }
                if (!dynamic) {
                    try {
                        // The referenced XML is read as a selector of its own and only its default
                        // color is kept; any failure falls back to reading index 0 as a plain
                        // color.
                        baseColor = parseColorStateList(r, r.getXml(colorRes), theme).getDefaultColor();
                    } catch (Exception e) {
                        baseColor = typedArray.getColor(0, -65281);
                    }
                } else {
                    baseColor = typedArray.getColor(0, -65281);
                }
            } else {
                baseColor = typedArray.getColor(0, -65281);
            }

            float alphaMod = 1.0f;
            // Index 1 takes priority over index 3 for the alpha multiplier; with neither present
            // the multiplier stays 1, which leaves alpha as it is.
            if (typedArray.hasValue(1)) {
                alphaMod = typedArray.getFloat(1, 1.0f);
            } else {
                alphaMod = typedArray.hasValue(3)
                        ? typedArray.getFloat(3, 1.0f)
                        : 1.0f;
            }
            float lStar;
            // Index 2 is read for L* only on API 31 and up; otherwise index 4 is read, and -1
            // marks L* as absent.
            if (Build.VERSION.SDK_INT >= 31 && typedArray.hasValue(2)) {
                lStar = typedArray.getFloat(2, -1.0f);
            } else {
                lStar = typedArray.getFloat(4, -1.0f);
            }
            // Recycled here because nothing below reads the TypedArray again.
            typedArray.recycle();
            int numAttrs = attrs.getAttributeCount();
            int[] stateSet = new int[numAttrs];
            int stateCount = 0;
            // Every attribute other than color, alpha and L* becomes a state: its resource id when
            // its boolean value is true, and the negated id when false, so state_pressed=false
            // stores -state_pressed.
            for (int j = 0; j < numAttrs; j++) {
                final int stateResId = attrs.getAttributeNameResource(j);
                if (stateResId != android.R.attr.color && stateResId != android.R.attr.alpha && stateResId != R.attr.alpha && stateResId != R.attr.lStar) {
                    final int idx = stateCount++;
                    final boolean flag = attrs.getAttributeBooleanValue(j, false);
                    stateSet[idx] = flag ? stateResId : -stateResId;
                }
            }
            // Drops the trailing slots left by skipped attributes; an item with only color and
            // alpha ends with an empty state set, which ColorStateList treats as matching any
            // state.
            stateSet = StateSet.trimStateSet(stateSet, stateCount);

            // Only an L* in 0..100 starts the lightness search; the default -1 does not.
            boolean hasStar = lStar >= 0.0f && lStar <= 100.0f;
            if (alphaMod != 1.0f || hasStar) {
                int alpha = 255;
                // Holds the color's current alpha channel. Example: 255 with multiplier 0.5 gives
                // (int)(127.5+0.5) = 128, which is then clamped to 0..255.
                int red = Color.alpha(baseColor);
                int finalAlpha = (int) (((float) red) * alphaMod + 0.5f);
                alpha = Math.max(0, Math.min(255, finalAlpha));
                int colorFinal = baseColor;
                // Looks for a color with the requested L* that stays close to the original hue and chroma.
                lStarSearch:
                if (hasStar) {
                    Cam16Color cam16Color = Cam16Color.fromInt(colorFinal);
                    float chroma = cam16Color.chroma;
                    float hue = cam16Color.hue;
                    ViewingConditions vc = ViewingConditions.DEFAULT_CONDITIONS;
                    // Nearly achromatic colors, and an L* that rounds to 0 or 100, skip the search
                    // and take the color ColorUtils.lstarToInt builds from L* alone.
                    if (chroma < 1.0 || Math.round(lStar) <= 0.0 || Math.round(lStar) >= 100.0) {
                        baseColor = ColorUtils.lstarToInt(lStar);
                    } else {

                        // Clamps the hue to 0..360 before it is used to build candidate colors.
                        float hueExpanded;
                        if (hue < 0.0f) {
                            hueExpanded = 0.0f;
                        } else {
                            hueExpanded = Math.min(360.0f, hue);
                        }

                        float low = 0.0f;
                        float high = chroma;
                        float currentChroma = chroma;
                        Cam16Color best = null;
                        boolean newLstarDiff = true;
                        // Bisects chroma between 0 and the original chroma until the bracket is
                        // under 0.4. The first pass tries the full original chroma and returns at
                        // once on a match; later passes keep the highest chroma that still
                        // produces a match.
                        while (Math.abs(low - high) >= 0.4000000059604645) {
                            float finalCurrentChroma = currentChroma;
                            float error = 1000.0f;
                            float hctChroma = 1000.0f;
                            float hctHue = 100.0f;
                            float hctTone = 0.0f;
                            Cam16Color cam16E = null;

                            // Bisects CAM16 lightness between 0 and 100 until the bracket is 0.01
                            // wide; hctTone is the lower bound and hctHue the upper, and each
                            // sample's measured L* decides which bound moves.
                            while (Math.abs(hctHue - hctTone) > 0.01f) {
                                float toneMid = hctHue - hctTone;
                                float tone = (toneMid / 2.0f + hctTone);
                                int sample = Cam16Color.fromJch(tone, finalCurrentChroma, hueExpanded).toInt(vc);
                                // Relative luminance Y of the sample, from the linearized sRGB
                                // channels and row 1 of the sRGB-to-XYZ matrix, divided by 100.
                                float luminance = (ColorUtils.linearized(Color.red(sample)) * ColorUtils.srgbToXyz[1][0] +
                                        ColorUtils.linearized(Color.green(sample)) * ColorUtils.srgbToXyz[1][1] +
                                        ColorUtils.linearized(Color.blue(sample)) * ColorUtils.srgbToXyz[1][2]) / 100.0f;
                                // Standard CIELAB L* from Y: the cube-root branch above the
                                // small-Y threshold and a linear slope below it.
                                if (luminance > 0.008856452f) {
                                    luminance = 116.0f * (float) Math.cbrt(luminance) - 16.0f;
                                } else {
                                    luminance = 903.2963f * luminance;
                                }
                                float diff = Math.abs(lStar - luminance);
                                // A sample within 0.2 of the target L* is accepted only if it has
                                // not drifted in hue. It is compared with the same lightness and
                                // chroma at the requested hue, and the CAM16-UCS distance, mapped
                                // as 1.41·d^0.63, must be at most 1.
                                if (diff < 0.2f) {
                                    Cam16Color cam16 = Cam16Color.fromInt(sample);
                                    Cam16Color mid = Cam16Color.fromJch(
                                            cam16.lightness,
                                            cam16.chroma,
                                            hueExpanded
                                    );
                                    float deltaE = cam16.jStar - mid.jStar;
                                    float deltaC = cam16.aStar - mid.aStar;
                                    float deltaH = cam16.bStar - mid.bStar;
                                    float e = ((float) (Math.pow(Math.sqrt(deltaE * deltaE + deltaC * deltaC + deltaH * deltaH), 0.63) * 1.41));

                                    // A later accepted sample replaces an earlier one, so the
                                    // candidate kept is the last match found as the bracket
                                    // narrows.
                                    if (e <= 1.0f) {
                                        error = diff;
                                        hctChroma = e;
                                        cam16E = cam16;
                                    }

                                }
                                // Stops early only on an exact L* match with zero distance.
                                if (error == 0.0f && hctChroma == 0.0f) {
                                    break;
                                }
                                // A sample that is too dark raises the lower bound; otherwise the
                                // upper bound comes down.
                                if ((luminance < lStar)) {
                                    hctTone = tone;
                                } else {
                                    hctHue = tone;
                                }

                            }
                            if (newLstarDiff) {
                                if (cam16E == null) {
                                    currentChroma = (high - low) / 2.0f + low;
                                    newLstarDiff = false;
                                    continue;
                                } else {
                                    baseColor = cam16E.toInt(vc);
                                    break lStarSearch;
                                }
                            } else {

                                if (cam16E == null) {
                                    high = currentChroma;
                                } else {
                                    best = cam16E;
                                    low = currentChroma;
                                }
                                currentChroma = (high - low) / 2.0f + low;
                            }
                        }
                        // If no chroma produced a match, falls back to the color built from L*
                        // alone.
                        Cam16Color color = best;
                        if (color == null) {
                            baseColor = ColorUtils.lstarToInt(lStar);
                        } else {
                            baseColor = color.toInt(vc);
                        }


                    }
                }
                // Puts the scaled alpha into the top byte and keeps the RGB of the original or
                // L*-adjusted color.
                baseColor = 16777215 & baseColor | (alpha << 24);
            }


            // Grows before writing so that index listSize is always in range.
            colorList = growColors(colorList, listSize);
            colorList[listSize] = baseColor;
            stateSpecList = growStateSpecs(stateSpecList, listSize);
            stateSpecList[listSize] = stateSet;
            listSize++;
        }

        // Trims the arrays to the number of items read; a selector with no items gives an empty
        // ColorStateList.
        int[] colors = new int[listSize];
        int[][] states = new int[listSize][];
        System.arraycopy(colorList, 0, colors, 0, listSize);
        System.arraycopy(stateSpecList, 0, states, 0, listSize);

        return new ColorStateList(states, colors);
    }


    /**
     * Returns the same array while one more element fits. Otherwise copies the first size elements
     * into a new array of length 8, or twice size once size is over 4, so a full array of 20 grows
     * to 40.
     */
    private static int[] growColors(int[] array, int size) {
        if (size + 1 <= array.length) {
            return array;
        }
        int newSize = size <= 4
                ? 8
                : size * 2;
        int[] newArray = new int[newSize];
        System.arraycopy(array, 0, newArray, 0, size);
        return newArray;
    }

    private static int[][] growStateSpecs(int[][] array, int size) {
        if (size + 1 <= array.length) {
            return array;
        }
        int newSize = size <= 4
                ? 8
                : size * 2;
        // Array.newInstance with the component type keeps the new array typed as int[][].
        int[][] newArray = (int[][]) Array.newInstance(array.getClass().getComponentType(), newSize);
        System.arraycopy(array, 0, newArray, 0, size);
        return newArray;
    }


}
