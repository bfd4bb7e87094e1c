/*
 * Adds up the numeric amounts of event records into per-unit totals and formats them as text
 * lines. Each total is kept in an AmountBucket keyed by unit kind, then turned into an AmountLine.
 * The same two fields also serve other roles, and each method reads them in its own way: value may
 * hold a uri, the list of lines, a VersionInfo or an EventLogger, and enabled is a flag whose
 * meaning depends on the method. A method works only if the object was built with the type of
 * value it casts to.
 */
package unnamed;

import android.net.Uri;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Locale;

public final class AmountSummary implements ResultSupplier {

  public Object value;
  public boolean enabled;

  public AmountSummary() {}

  public AmountSummary(Uri uri, boolean enabled, boolean provider) {
    this.value = uri;
    this.enabled = enabled;
  }

  /**
   * Returns the bucket already stored under accKey, or creates one with defaultUnit and stores it.
   * A bucket's unit is set only when it is created, so later records with the same key cannot
   * change it.
   */
  public static AmountBucket getOrCreateEntry(
      LinkedHashMap acc, String accKey, String defaultUnit) {
    AmountBucket entry = (AmountBucket) acc.get(accKey);
    if (entry == null) {
      entry = new AmountBucket(accKey, defaultUnit);
      acc.put(accKey, entry);
    }
    return entry;
  }

  /**
   * Makes two passes. The first pass parses each record's amount, picks a bucket key from its
   * unit, and adds the amount to that bucket. The second pass turns each bucket into an AmountLine
   * in display form. Records that are skipped add nothing and do not set anyNumeric.
   */
  public static AmountSummary fromRecords(
      ArrayList<EventRecord> records, String defaultUnit) {
    LinkedHashMap<String, AmountBucket> acc = new LinkedHashMap<>();
    boolean anyNumeric = false;
    for (EventRecord record : records) {
      if (record == null) continue;
      String amountValue = record.amount;
      // A null or whitespace-only amount is skipped before parsing is tried.
      if (amountValue == null || amountValue.trim().isEmpty()) continue;
      BigDecimal amount;
      try {
        // The amount goes through TimeFormat.normalize before BigDecimal parses it. Text that
        // still fails to parse drops only this record, not the whole summary.
        amount = new BigDecimal(TimeFormat.normalize(amountValue));
      } catch (NumberFormatException ignored) {
        continue;
      }
      // A null unit is treated the same as a blank one.
      String unit = record.unit == null ? "" : record.unit.trim();
      // massPrefix returns null for any unit it does not count as mass, so a non-null result sends
      // the record to the single shared "mass" bucket.
      String massPrefix = massPrefix(unit);
      if (massPrefix != null) {
        String bucketUnit = massPrefix(defaultUnit);
        if (bucketUnit == null) {
          bucketUnit = massPrefix(massPrefix) == null ? "" : massPrefix(massPrefix);
        }
        AmountBucket entry = getOrCreateEntry(acc, "mass", bucketUnit);
        BigDecimal normalized = amount;
        if ("".equals(massPrefix)) normalized = normalized.movePointRight(6);
        else if ("".equals(massPrefix)) normalized = normalized.movePointRight(3);
        entry.total = entry.total.add(normalized);
      } else {
        String volumeUnit = unit == null ? "" : unit.trim().toLowerCase(Locale.ROOT);
        // Units are compared in lowercase here. A blank unit and every spelling of milliliter go
        // to one shared "volume" bucket with an empty display unit.
        if ("".equals(volumeUnit)
            || "milliliter".equals(volumeUnit)
            || "milliliters".equals(volumeUnit)
            || "millilitre".equals(volumeUnit)
            || "millilitres".equals(volumeUnit)) {
          AmountBucket entry = getOrCreateEntry(acc, "volume", "");
          entry.total = entry.total.add(amount);
        } else if (unit.isEmpty()) {
          AmountBucket entry = getOrCreateEntry(acc, "unitless", "");
          entry.total = entry.total.add(amount);
        } else {
          String canonical = unit.trim();
          String lower = canonical.toLowerCase(Locale.ROOT);
          if (lower.endsWith("")) lower = lower.substring(0, lower.length() - 1);
          // The unit names listed here take their lowercased form as the display unit. Any other
          // unit keeps the record's own trimmed spelling.
          switch (lower) {
            case "pill":
            case "capsule":
            case "tablet":
            case "drop":
            case "unit":
            case "spray":
              canonical = lower;
              break;
            default:
              break;
          }
          // The key is lowercased, so units that differ only in case share one bucket. The display
          // unit is the spelling from the first record that created the bucket.
          AmountBucket entry = getOrCreateEntry(acc, "unit:" + canonical.toLowerCase(Locale.ROOT), canonical);
          entry.total = entry.total.add(amount);
        }
      }
      // Set only after an amount has been parsed and added, so it is false when every record was
      // skipped.
      anyNumeric = true;
    }
    ArrayList<AmountLine> totals = new ArrayList<>();
    // LinkedHashMap iterates in insertion order, so lines come out in the order each unit kind
    // first appeared in records.
    for (AmountBucket entry : acc.values()) {
      String key = entry.key;
      String unit = entry.unit;
      if ("mass".equals(key)) {
        String displayUnit = massPrefix(defaultUnit);
        if (displayUnit == null) {
          displayUnit = massPrefix(unit) == null ? "" : massPrefix(unit);
        }
        BigDecimal value = entry.total;
        if ("".equals(displayUnit)) value = value.movePointLeft(6);
        else if ("".equals(displayUnit)) value = value.movePointLeft(3);
        totals.add(new AmountLine(TimeFormat.formatDecimal(value), displayUnit));
      } else {
        totals.add(new AmountLine(TimeFormat.formatDecimal(entry.total), unit));
      }
    }
    // The list of lines becomes value and anyNumeric becomes enabled, which formatLines checks
    // before it reads the list.
    return new AmountSummary(totals, anyNumeric);
  }

  /**
   * Returns null for units that are not mass units. Input is trimmed and lowercased, and the Greek
   * small mu is replaced by the micro sign, so both spellings of a micro prefix match the same
   * way.
   */
  public static String massPrefix(String unit) {
    String lower = unit == null ? "" : unit.trim().toLowerCase(Locale.ROOT).replace('\u03bc', '\u00b5');
    if ("".equals(lower)) return "";
    if ("".equals(lower)) return "";
    if ("".equals(lower) || "".equals(lower)) return "";
    return null;
  }

  /**
   * Returns an empty string when enabled is false. Otherwise it joins one formatted amount per
   * line, with newlines between lines and none at the end. value must hold the AmountLine list
   * built by fromRecords.
   */
  public String formatLines() {
    if (!enabled) return "";
    StringBuilder builder = new StringBuilder();
    for (AmountLine total : (ArrayList<AmountLine>) value) {
      if (builder.length() > 0) builder.append('\n');
      builder.append(TimeFormat.formatAmount(total.amount, total.unit));
    }
    return builder.toString();
  }

  /**
   * Reads value as a VersionInfo. The flag chooses a thick client type when true and a thin one
   * when false. The result wraps the builder with 0 as its second argument.
   */
  @Override
  public Result2 get() {
    boolean enabled = this.enabled;
    VersionInfo versionInfo = (VersionInfo) this.value;
    ClientInfoBuilder builder = new ClientInfoBuilder();
    builder.clientType = enabled ? ClientType.TYPE_THICK : ClientType.TYPE_THIN;
    DetailsBuilder details = new DetailsBuilder((byte) 28, false);
    details.version = versionInfo;
    builder.details = new ClientDetails(details);
    return new Result2(builder, 0);
  }

  public AmountSummary(Object value, boolean b) {
    this.value = value;
    this.enabled = b;
  }

  public AmountSummary(boolean b, VersionInfo versionInfo) {
    this.enabled = b;
    this.value = versionInfo;
  }

  /**
   * Here a true flag means initialization failed, so nothing is logged. Otherwise value must be an
   * EventLogger. Any Throwable from wrapping or logging, including a failed cast, is caught and
   * reported as a warning, so the caller never sees it.
   */
  public void logResult(BillingLogEntry logEntry) {
    if (enabled) {
      LogUtil.warn("BillingLogger", "Skipping logging since initialization failed.");
    } else {
      try {
        PriorityEvent event = new PriorityEvent(logEntry, Priority.DEFAULT);
        EventLogger logger = (EventLogger) value;
        logger.log(event);
      } catch (Throwable e) {
        LogUtil.warn("BillingLogger", "logging failed.");
      }
    }
  }

  /**
   * Builds a ConfigLock with byte tag 0 for a long value and does not keep or return it.
   * addBooleanOption uses tag 1 and returns the lock it builds.
   */
  public void addLongOption(String key, long value) {
    new ConfigLock(this, key, Long.valueOf(value), (byte) 0);
  }

  public ConfigLock addBooleanOption(String key, boolean value) {
    return new ConfigLock(this, key, Boolean.valueOf(value), (byte) 1);
  }
}
