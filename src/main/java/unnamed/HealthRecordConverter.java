/*
 * Maps record lists one to one into new ArrayLists and keeps the input order. An empty input gives
 * an empty list, and a null input throws when it is iterated.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * FennoLin's reading of Health Connect records (the loaders reach it through their MetadataRepo
 * source): heart-rate records become readings, tracked records history items.
 */
public class HealthRecordConverter {
    /** The heart-rate records as readings: value, time and the app that wrote them. */
    public List<EntryValues> convert(List<b90> records) {
        List<EntryValues> readings = new ArrayList<>();
        for (b90 record : records) {
            // The fourth argument is always false for readings converted here.
            readings.add(new EntryValues(record.bpm, record.time, record.packageName, false));
        }
        return readings;
    }

    public List<HistoryItem> parse(List<TrackedRecord> records) {
        List<HistoryItem> items = new ArrayList<>();
        for (TrackedRecord record : records) {
            // fallback is false for every parsed record, since these are entries found around the
            // time rather than the week's latest.
            items.add(new HistoryItem(record.kind, record.time, record.text, false));
        }
        return items;
    }
}
