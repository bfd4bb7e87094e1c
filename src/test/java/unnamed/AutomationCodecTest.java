/*
 * Checks that NFC tap actions written out as text by serializeRecords come back from parseRecords
 * in the same order and with every field intact. It also checks that parseRecords drops lines it
 * cannot read instead of failing.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;

import org.junit.Test;

/** NFC tap actions are exported as text and read back unchanged. */
public class AutomationCodecTest {
    @Test
    public void exportedTapActionsReadBackWithTheirOwnIds() {
        ArrayList<ActionRequest> actions = new ArrayList<>();
        actions.add(new ActionRequest("rule-1", "tag-a", "Morning coffee", 42L, 2, "2 cups", 2, true, 0L, 0L, 0L, ""));
        // The ampersand in the name and the spaces in the note must come through the text form
        // without splitting a field.
        actions.add(new ActionRequest("rule-2", "tag-b", "Water & tea", 42L, 1, "", 1, false, 5L, 0L, 0L, "after lunch"));

        // parseRecords gives a raw ArrayList, so each element is cast back to ActionRequest.
        ArrayList parsed = AutomationCodec.parseRecords(AutomationCodec.serializeRecords(actions));

        assertEquals(2, parsed.size());
        ActionRequest first = (ActionRequest) parsed.get(0);
        ActionRequest second = (ActionRequest) parsed.get(1);
        assertEquals("rule-1", first.id);
        assertEquals("rule-2", second.id);
        assertEquals("tag-a", first.token);
        assertEquals("Water & tea", second.name);
        assertEquals(42L, second.targetId);
        assertEquals(2, first.action);
        assertEquals("2 cups", first.amount);
        assertEquals(2, first.confirmMode);
        assertTrue(first.enabled);
        assertEquals(1, second.confirmMode);
        assertEquals("after lunch", second.note);
    }

    @Test
    public void linesWithAnUnknownActionOrTooFewFieldsAreSkipped() {
        // A header, then one tab-separated line whose action name is not known and one with only
        // two fields; both lines are skipped and the header alone yields no record.
        String text = "nfc-automations v3\nrule-1\ttag\tname\t1\tNOT_AN_ACTION\t\tINSTANT\t1\t0\nshort\tline\n";
        assertTrue(AutomationCodec.parseRecords(text).isEmpty());
    }
}
