// Stand-in for the Play services and ML Kit parcelable helpers: only the members this project calls.
package unnamed;

/**
 * Creator of more parcelables tagged by kind (5 ParcelableSettings, 7 GaugeParcel, 8
 * ItemListParcel, 9 ParcelableStyle, 10 FaceParcel); like ParcelCreator, none is ever read back.
 */
public final class ParcelCreator2 extends ParcelCreator {
    public ParcelCreator2(byte kind) {
        super(kind);
    }
}
