/*
 * Holds per-child layout settings for a CoordinatorLayout. The XML constructor reads gravity,
 * anchor, keyline, inset and dodge attributes. It resolves an optional behavior class name,
 * creates that behavior reflectively through a per-thread constructor cache, and then attaches the
 * behavior to these params. The other constructors only call the MarginLayoutParams constructors,
 * so every field here keeps its default.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

/** Layout parameters for the children of a CoordinatorLayout. */
public final class CoordinatorParams extends ViewGroup.MarginLayoutParams {

  /**
   * Returned by isFlagSet(0).
   */
  public boolean laidOut;
  /**
   * Returned by isFlagSet(1).
   */
  public boolean blockInteractionState;
  public boolean dodgeState;
  public final Rect insetRect = new Rect();
  public View dependentView;
  public View anchorView;
  public LayoutBehavior behavior;
  public boolean hasBehavior = false;
  public int gravity = Gravity.NO_GRAVITY;
  public int anchorGravity = Gravity.NO_GRAVITY;
  /**
   * -1 when the keyline attribute is absent.
   */
  public int keyline = -1;
  public int anchorId = View.NO_ID;
  public int insetEdge = 0;
  public int dodgeInsetEdges = 0;
  public int offsetX;
  public int offsetY;

  public CoordinatorParams(Context context, AttributeSet attrs) {
    super(context, attrs);

    // Attribute indices used below: 0 gravity, 1 anchor id, 2 anchor gravity, 3 behavior, 4 dodge
    // edges, 5 inset edge, 6 keyline.
    TypedArray a = context.obtainStyledAttributes(attrs, StyleableAttrs.STYLEABLE_ATTRS);
    gravity = a.getInteger(0, Gravity.NO_GRAVITY);
    anchorId = a.getResourceId(1, View.NO_ID);
    anchorGravity = a.getInteger(2, Gravity.NO_GRAVITY);
    keyline = a.getInteger(6, -1);
    insetEdge = a.getInt(5, 0);
    dodgeInsetEdges = a.getInt(4, 0);

    // When this is true but the name is empty, behavior stays null and hasBehavior remains true.
    hasBehavior = a.hasValue(3);
    if (hasBehavior) {
      String name = a.getString(3);
      LayoutBehavior parsed = null;
      if (!TextUtils.isEmpty(name)) {
        // Example: with package com.example, ".MyBehavior" becomes "com.example.MyBehavior".
        // "MyBehavior" has no dot, so it gets the widget package prefix. A name with a dot
        // anywhere else is used unchanged.
        if (name.startsWith(".")) {
          // Relative to the app package.
          name = context.getPackageName() + name;
        } else if (name.indexOf('.') < 0) {
          // A bare class name is looked up in the widget package.
          String widgetPackage = CoordinatorLayout.WIDGET_PACKAGE_NAME;
          if (!TextUtils.isEmpty(widgetPackage)) {
            name = widgetPackage + "." + name;
          }
        }
        try {
          // Each thread keeps its own name-to-constructor map, so no locking is needed. Repeated
          // inflations of the same behavior skip the class lookup.
          ThreadLocal constructors = CoordinatorLayout.sConstructors;
          Map map = (Map) constructors.get();
          if (map == null) {
            map = new HashMap<>();
            constructors.set(map);
          }
          Constructor constructor = (Constructor) map.get(name);
          if (constructor == null) {
            // initialize=false loads the class without running its static initializers until the
            // constructor is invoked. The constructor must match CONSTRUCTOR_PARAMS, and
            // newInstance below passes (context, attrs).
            constructor = Class.forName(name, false, context.getClassLoader())
                .getConstructor(CoordinatorLayout.CONSTRUCTOR_PARAMS);
            constructor.setAccessible(true);
            map.put(name, constructor);
          }
          parsed = (LayoutBehavior) constructor.newInstance(context, attrs);
        } catch (Exception e) {
          // Any lookup, access or construction failure ends inflation of these params. If fail
          // returns, throw null raises a NullPointerException instead.
          ThrowHelper.fail("Could not inflate Behavior subclass ".concat(name), e);
          throw null;
        }
      }
      behavior = parsed;
    }
    a.recycle();

    // Runs after the TypedArray is recycled, so the behavior sees fully populated params.
    if (behavior != null) {
      behavior.onAttachedToLayoutParams(this);
    }
  }

  /** Returns the flag kept for the given type (0 or 1); false for any other type. */
  public final boolean isFlagSet(int type) {
    // Type 0 maps to laidOut and type 1 to blockInteractionState; for example, isFlagSet(2) and
    // isFlagSet(-1) are both false.
    if (type != 0) {
      if (type != 1) {
        return false;
      }
      return blockInteractionState;
    }
    return laidOut;
  }

  public CoordinatorParams() {
    // -2 is WRAP_CONTENT, so a default child wraps its content in both dimensions.
    super(-2, -2);
  }

  /**
   * Only the size and margins come from p; behavior, anchor and the other fields here are not
   * copied.
   */
  public CoordinatorParams(CoordinatorParams p) {
    super(p);
  }

  public CoordinatorParams(ViewGroup.MarginLayoutParams p) {
    super(p);
  }

  public CoordinatorParams(ViewGroup.LayoutParams p) {
    super(p);
  }
}
