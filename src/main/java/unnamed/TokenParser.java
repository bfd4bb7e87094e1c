package unnamed;

import android.nfc.NdefMessage;
import android.nfc.NdefRecord;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * Reads the token from a FennoLin tag: the external record nfc-vendor.example:ldtag whose payload
 * is "v1:" and 43 base64url characters, as NfcProgramTagActivity writes it.
 */
public final class TokenParser {
    static final byte[] RECORD_TYPE = "nfc-vendor.example:ldtag".getBytes(StandardCharsets.US_ASCII);
    static final int MAX_PAYLOAD = 256;

    public TokenParser(TypedWrapper random) {
    }

    /** The token, or null when the message holds no FennoLin record. */
    public String parse(NdefMessage message) throws MalformedPayloadException {
        if (message == null) return null;
        for (NdefRecord record : message.getRecords()) {
            if (record.getTnf() != NdefRecord.TNF_EXTERNAL_TYPE || !Arrays.equals(record.getType(), RECORD_TYPE)) continue;
            byte[] payload = record.getPayload();
            if (payload == null || payload.length == 0) throw new MalformedPayloadException(1);
            if (payload.length > MAX_PAYLOAD) throw new MalformedPayloadException(4);
            String text = new String(payload, StandardCharsets.US_ASCII);
            int colon = text.indexOf(':');
            if (colon < 2 || text.charAt(0) != 'v') throw new MalformedPayloadException(2);
            if (!"v1".equals(text.substring(0, colon))) throw new MalformedPayloadException(3);
            String token = text.substring(colon + 1);
            if (token.length() != 43) throw new MalformedPayloadException(2);
            for (int i = 0; i < token.length(); i++) {
                char ch = token.charAt(i);
                boolean ok = ch >= 'A' && ch <= 'Z' || ch >= 'a' && ch <= 'z' || ch >= '0' && ch <= '9' || ch == '-' || ch == '_';
                if (!ok) throw new MalformedPayloadException(2);
            }
            return token;
        }
        return null;
    }
}
