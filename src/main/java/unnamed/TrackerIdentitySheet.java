/*
 * Builds and drives a scrolling sheet dialog for editing a tracker's identity: its name, cover
 * image or icon, and accent color. The sheet keeps a working CoverRequest in tracker, and render
 * rebuilds every view from it. reload and saveTracker replace that request and re-render.
 * setTrackerName changes only the label and the title view. Buttons pass their work to
 * CoverSheetClickListener kinds 0 to 5. saveTracker writes an accepted request through the
 * activity reached from host. For a tracker not yet stored it goes to draft fields; otherwise it
 * goes to the database, preferences, widgets and notifications.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.fennolin.app.CoverSpec;
import com.fennolin.app.CoverStore;
import com.fennolin.app.MainActivity;
import com.fennolin.app.PhotoStore;
import com.fennolin.app.R;

public final class TrackerIdentitySheet
{
    public static final int FLAGS = 0;
    /**
     * Dark palette shared by every view the sheet builds.
     */
    public static final int backgroundColor = Color.rgb(15, 18, 18);
    public static final int surfaceColor = Color.rgb(25, 29, 29);
    public static final int textColor = Color.rgb(231, 241, 238);
    public static final int mutedTextColor = Color.rgb(157, 176, 170);
    public static final int dangerColor = Color.rgb(224, 126, 119);
    /**
     * Eight entries, in the same order as the accent names in render, indexed by the tracker's
     * scaleMode. Index 0 is also the fallback for the preview stroke.
     */
    public static final int[] accentColors = new int[] {
            Color.rgb(72, 207, 174),
            Color.rgb(91, 151, 255),
            Color.rgb(61, 196, 187),
            Color.rgb(166, 122, 255),
            Color.rgb(86, 190, 113),
            Color.rgb(241, 157, 72),
            Color.rgb(224, 104, 96),
            Color.rgb(205, 214, 211)
    };

    public final Context context;
    public final SheetDialog dialog;
    public final LinearLayout contentLayout;
    /**
     * saveTracker casts host.ref to MainActivity and host.delegate to a TrackerIdentitySheet
     * array, so both must hold those types.
     */
    public final PhotoResultSource host;
    /**
     * The methods here replace this working request rather than change it in place.
     */
    public CoverRequest tracker;
    /**
     * Points at the preview title, so setTrackerName can update it without a full render. Each
     * render reassigns it.
     */
    public TextView titleView;
    /** Set once the sheet is dismissed (DismissHandler kind 3). */
    public boolean isDirty;

    /**
     * Stores initialRequest.copy() as the working tracker and puts contentLayout inside a filling
     * ScrollView as the dialog content. It attaches DismissHandler kind 3 with this sheet and
     * host, then renders once.
     */
    public TrackerIdentitySheet(Context context, CoverRequest initialRequest, PhotoResultSource host)
    {
        this.context = context;
        this.host = host;
        tracker = initialRequest.copy();
        dialog = new SheetDialog(context);
        contentLayout = new LinearLayout(context);
        contentLayout.setOrientation(LinearLayout.VERTICAL);

        ScrollView scrollView = new ScrollView(context);
        scrollView.setFillViewport(true);
        scrollView.addView(contentLayout, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.setContentView(scrollView);
        dialog.setOnDismissListener(new DismissHandler(this, host, (byte) 3));
        render();
    }

    /**
     * Rebuilds the whole sheet from tracker: title, a preview card with the name, a fixed sample
     * time and the cover, then the cover actions, the accent action and a footer note.
     */
    public final void render()
    {
        // Clearing first stops repeated renders from stacking duplicate views.
        contentLayout.removeAllViews();
        contentLayout.setPadding(dp(24), dp(20), dp(24), dp(30));
        contentLayout.setBackgroundColor(backgroundColor);

        // An immediate tracker, which saveTracker treats as not yet stored, gets the plain title.
        String title = tracker.isImmediate() ? "Tracker identity" : "Edit tracker identity";
        TextView titleText = createText(24, textColor, title);
        titleText.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
        contentLayout.addView(titleText);

        StyledCard previewCard = new StyledCard(context);
        previewCard.setCardBackgroundColor(surfaceColor);
        previewCard.setRadius(dp(24));
        previewCard.setElevation(0);
        previewCard.setStrokeWidth(dp(1));
        // Out-of-range accents fall back to the first accent for the stroke; scaleMode 9 or -1
        // both give accentColors[0].
        int previewAccent = tracker.scaleMode;
        previewCard.setStrokeColor(previewAccent >= 0 && previewAccent < accentColors.length
                ? accentColors[previewAccent] : accentColors[0]);

        LinearLayout previewRow = new LinearLayout(context);
        previewRow.setGravity(Gravity.CENTER_VERTICAL);
        previewRow.setPadding(dp(16), dp(14), dp(14), dp(14));

        LinearLayout previewText = new LinearLayout(context);
        previewText.setOrientation(LinearLayout.VERTICAL);
        // An empty label shows the placeholder "New tracker"; setTrackerName uses the same rule.
        titleView = createText(17, textColor, tracker.label.isEmpty() ? "New tracker" : tracker.label);
        titleView.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
        titleView.setSingleLine(true);
        previewText.addView(titleView);
        // Static sample time. tnum selects tabular figures, so every digit has the same width.
        TextView elapsed = createText(25, textColor, "0:00:00");
        elapsed.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
        elapsed.setFontFeatureSettings("tnum");
        previewText.addView(elapsed, topMargin(4));
        // Width 0 with weight 1 lets the text column take all the space left beside the 44dp
        // cover.
        previewRow.addView(previewText, new LinearLayout.LayoutParams(
                0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        FrameLayout coverFrame = new FrameLayout(context);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.rgb(35, 40, 39));
        background.setCornerRadius(dp(12));
        coverFrame.setBackground(background);
        // Clipping to the outline makes the image follow the rounded corners of the background.
        coverFrame.setClipToOutline(true);
        // With no cover source, a "+" placeholder is shown instead of an image.
        if (tracker.source.isEmpty())
        {
            TextView emptyCover = createText(22, mutedTextColor, "+");
            emptyCover.setGravity(Gravity.CENTER);
            coverFrame.addView(emptyCover, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        else
        {
            ImageView previewCover = new ImageView(context);
            previewCover.setScaleType(ImageView.ScaleType.FIT_XY);
            // A coverSpec on the tracker wins over the one stored for that source.
            CoverSpec coverSpec = tracker.coverSpec == null
                    ? CoverStore.load(context, tracker.source) : tracker.coverSpec;
            // The bitmap is requested at 44dp, the cover frame size. A null result leaves the
            // ImageView empty.
            Bitmap coverBitmap = PhotoStore.coverBitmap(context, tracker.source, dp(44), coverSpec);
            if (coverBitmap != null)
                previewCover.setImageBitmap(coverBitmap);
            // Built-in icons are tinted to the text color
            if (tracker.source.startsWith("builtin:"))
                previewCover.setColorFilter(textColor);
            previewCover.setContentDescription("Selected tracker cover");
            coverFrame.addView(previewCover, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // A new tracker's cover (its draft has no id yet) is picked by tapping it (MainActivityClickHandler 15).
        if (tracker.isImmediate() && context instanceof MainActivity)
            coverFrame.setOnClickListener(new MainActivityClickHandler((MainActivity) context, (byte) 15));
        previewRow.addView(coverFrame, new LinearLayout.LayoutParams(dp(44), dp(44)));
        previewCard.addView(previewRow);
        previewCard.setContentDescription("Tracker identity preview");
        contentLayout.addView(previewCard, topMargin(14));

        // Cover actions map to CoverSheetClickListener kinds: 0 built-in icon, 1 custom image, 2
        // photo, 3 framing, 4 remove.
        contentLayout.addView(createSectionLabel("COVER & ICON"), topMargin(20));
        contentLayout.addView(createButton("Choose a built-in icon",
                new CoverSheetClickListener(this, (byte) 0)), topMargin(7));
        contentLayout.addView(createButton("Choose custom PNG / image icon",
                new CoverSheetClickListener(this, (byte) 1)), topMargin(7));
        contentLayout.addView(createButton("Choose photo cover",
                new CoverSheetClickListener(this, (byte) 2)), topMargin(7));
        // Framing is offered only when the source passes PhotoPaths.isValidName.
        if (PhotoPaths.isValidName(tracker.source))
            contentLayout.addView(createButton("Adjust cover framing",
                    new CoverSheetClickListener(this, (byte) 3)), topMargin(7));
        // Remove appears only when some cover is set, and its text uses the danger color.
        if (!tracker.source.isEmpty())
        {
            StyledButton removeCover = createButton("Remove cover",
                    new CoverSheetClickListener(this, (byte) 4));
            removeCover.setTextColor(dangerColor);
            contentLayout.addView(removeCover, topMargin(7));
        }

        contentLayout.addView(createSectionLabel("TRACKER ACCENT"), topMargin(20));
        // Accents 0 to 7 name an entry of accentNames, and anything else shows "App default": -1
        // gives "Tracker accent: App default". Kind 5 handles the tap.
        int accent = tracker.scaleMode;
        String[] accentNames = {"Default teal", "Blue", "Teal", "Purple", "Green", "Orange", "Red", "Monochrome"};
        contentLayout.addView(createButton("Tracker accent: "
                        + (accent >= 0 && accent < 8 ? accentNames[accent] : "App default"),
                new CoverSheetClickListener(this, (byte) 5)), topMargin(7));
        contentLayout.addView(createText(12, mutedTextColor,
                "Changes are applied by the screen that opened this sheet."),
                topMargin(12));
    }

    /**
     * Small, muted, medium-weight text with 0.06 em letter spacing, used as a section heading.
     */
    public final TextView createSectionLabel(String label)
    {
        TextView text = createText(11, mutedTextColor, label);
        text.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
        text.setLetterSpacing(0.06f);
        return text;
    }

    /**
     * size is in sp, the unit setTextSize(float) uses.
     */
    public final TextView createText(float size, int color, String value)
    {
        TextView text = new TextView(context);
        text.setText(value);
        text.setTextSize(size);
        text.setTextColor(color);
        return text;
    }

    /**
     * All buttons share one style: surface tint, 50dp minimum height, 16dp corners and the text
     * color. Callers may override the color afterwards, as Remove cover does.
     */
    public final StyledButton createButton(String label, View.OnClickListener listener)
    {
        StyledButton button = new StyledButton(context, null, R.attr.materialButtonStyle);
        button.setText(label);
        button.setAllCaps(false);
        button.setGravity(Gravity.CENTER_VERTICAL);
        button.setTextColor(textColor);
        button.setTextSize(14);
        button.setMinHeight(dp(50));
        button.setCornerRadius(dp(16));
        button.setBackgroundTintList(ColorStateList.valueOf(surfaceColor));
        button.setOnClickListener(listener);
        return button;
    }

    /**
     * Full-width, wrap-height params with the given top margin in dp; topMargin(7) on a density 2
     * screen gives 14px.
     */
    public final LinearLayout.LayoutParams topMargin(int dp)
    {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = dp(dp);
        return params;
    }

    /**
     * Converts dp to pixels by display density, rounded to the nearest int; 44 at density 2.75
     * gives 121.
     */
    public final int dp(float value)
    {
        return Math.round(value * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Only the label changes and the title view updates in place; this method writes nothing to
     * storage.
     */
    public final void setTrackerName(String name)
    {
        tracker = tracker.withLabel(name);
        // The constructor's render has already set titleView, so this update normally runs.
        if (titleView != null)
            titleView.setText(tracker.label.isEmpty() ? "New tracker" : tracker.label);
    }

    /**
     * Makes a copy of request the working tracker and rebuilds the views.
     */
    public final void reload(CoverRequest request)
    {
        tracker = request.copy();
        render();
    }

    /**
     * Applies an accepted request. The working tracker becomes a copy of originalRequest, and
     * changes against the state before the save go either to the activity's draft fields or, for a
     * stored tracker, to the database and preferences. Old cover files are deleted only when the
     * cover changed, and only if the old name is a valid photo name different from the new one.
     */
    public final void saveTracker(CoverRequest originalRequest)
    {
        // Snapshot of the state before this save. It is used to detect a cover change and to roll
        // back if the item is gone.
        CoverRequest originalTracker = tracker.copy();
        String previousCoverName = originalTracker.source;
        tracker = originalRequest.copy();
        CoverRequest updatedRequest = tracker.copy();
        boolean immediateMode = updatedRequest.isImmediate();
        int scaleMode = updatedRequest.scaleMode;
        String label = updatedRequest.label;
        // delayMs serves as the item id for the database calls and the preference key.
        long itemId = updatedRequest.delayMs;
        String updatedCoverName = updatedRequest.source;
        MainActivity activity = (MainActivity) host.ref;

        if (immediateMode)
        {
            // Not stored yet: only the activity's draft state changes
            activity.editorDialog = updatedRequest;
            activity.draftName = updatedCoverName;
            // On a cover change, an old name that is invalid or equal to the new cover is replaced
            // by an empty name before the delete calls.
            if (!originalTracker.source.equals(updatedCoverName))
            {
                String oldCoverName = PhotoPaths.isValidName(previousCoverName)
                        && !previousCoverName.equals(updatedCoverName)
                        ? previousCoverName : "";
                CoverStore.delete(activity, oldCoverName);
                PhotoStore.delete(activity, oldCoverName);
            }
        }
        else
        {
            // A blank label leaves the stored name unchanged.
            if (!MainActivity.isBlank(label))
                activity.database.renameItem(label, itemId);
            if (!originalTracker.source.equals(updatedCoverName))
            {
                String oldCoverName = activity.database.replaceColumnValue(
                        itemId, "items", "cover_photo_path", updatedCoverName, false);
                // A null previous path is treated as the item being gone: the delegate sheet
                // reloads the pre-save state, editorDialog is reset to it, this sheet re-renders,
                // and nothing further is written.
                if (oldCoverName == null)
                {
                    activity.showToast("That tracker is no longer available");
                    ((TrackerIdentitySheet[]) host.delegate)[0].reload(originalTracker);
                    activity.editorDialog = originalTracker;
                    render();
                    return;
                }
                oldCoverName = PhotoPaths.isValidName(oldCoverName) && !oldCoverName.equals(updatedCoverName)
                        ? oldCoverName : "";
                CoverStore.delete(activity, oldCoverName);
                PhotoStore.delete(activity, oldCoverName);
            }
            // A negative accent falls back to the app default
            if (scaleMode < 0)
                activity.prefs.prefs.edit().remove("item_accent_" + itemId).apply();
            else
                activity.prefs.prefs.edit().putInt("item_accent_" + itemId, scaleMode).apply();
            // The activity's editor state, widgets and live timer notifications are then
            // refreshed.
            activity.editorDialog = updatedRequest;
            WidgetUpdater.update(activity);
            LiveTimerNotifications.syncNotifications(activity, activity.database, true);
        }
        // Both paths run the activity's refresh task, if one is set, and then re-render the sheet.
        if (activity.refreshTask != null)
            activity.refreshTask.run();
        render();
    }
}
