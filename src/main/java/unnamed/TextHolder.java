package unnamed;

import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.tech.Ndef;
import android.nfc.tech.NdefFormatable;
import android.widget.TextView;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * A holder R8 merged from several small classes: the NFC tag writer's read-back check, and the
 * pending-task set, animator slot and delegate slot other roles keep here.
 */
public final class TextHolder implements ObjectTransform {
    public final Object first;
    public final byte kind;
    public Object delegate;
    public Object K;
    public final HashSet pending = new HashSet();
    public final HashSet pendingTasks = pending;

    public TextHolder(Object first, byte kind) {
        this.first = first;
        this.kind = kind;
    }

    public TextHolder(TextView view) {
        this(view, (byte) 0);
    }

    public TextHolder(Set entries) {
        this(entries, (byte) 0);
    }

    public static void closeQuietly(Ndef ndef) {
        try {
            if (ndef != null) ndef.close();
        } catch (Exception ignored) {
        }
    }

    public static void closeQuietly(NdefFormatable formatable) {
        try {
            if (formatable != null) formatable.close();
        } catch (Exception ignored) {
        }
    }

    /**
     * Checks a message read back from a tag: its first record must be the FennoLin tag record
     * carrying "v1:" and this token. 1 means verified, 6 that the tag holds something else.
     */
    public WriteResult verifyAgainst(NdefMessage onTag, String token) {
        NdefRecord[] records = onTag == null ? new NdefRecord[0] : onTag.getRecords();
        boolean ok = records.length > 0
                && records[0].getTnf() == NdefRecord.TNF_EXTERNAL_TYPE
                && Arrays.equals(records[0].getType(), TokenParser.RECORD_TYPE)
                && Arrays.equals(records[0].getPayload(), "v1:".concat(token).getBytes(StandardCharsets.US_ASCII));
        return ok ? new WriteResult(1, "") : new WriteResult(6, "The tag read back differently from what was written.");
    }

    /** Re-entry of a suspended call from its continuation; no call of this holder suspends, so none comes back here. */
    public Object runSuspending(ContinuationBase continuation) {
        throw new IllegalStateException("No suspended call to resume");
    }

    public Object process(Object value, ContinuationBase continuation) {
        throw new IllegalStateException("No suspended call to resume");
    }

    /** Kind 20 is the request monitor's map over its collected results, which keeps none of them. */
    @Override
    public Object apply(Object value) {
        return null;
    }
}
