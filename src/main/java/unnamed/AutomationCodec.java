/*
 * Converts ActionRequest lists to and from tab-separated text under a version header line.
 * serializeRecords writes one twelve-column line per record and URL-encodes the free-text columns.
 * parseRecords splits the text back into columns, maps the action and mode names back to int
 * codes, and silently drops any line it cannot read.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

public abstract class AutomationCodec {
   /**
    * Malformed percent escapes yield an empty string rather than an exception.
    */
   public static String urlDecode(String value) {
      try {
         return URLDecoder.decode(value, StandardCharsets.UTF_8.name());
      } catch (UnsupportedEncodingException | IllegalArgumentException e) {
         return "";
      }
   }

   public static ArrayList parseRecords(String rules) {
      ArrayList parsedActions = new ArrayList();
      for (String line : rules.split("\n")) {
         // Empty lines and header lines are skipped.
         if (!line.isEmpty() && !line.startsWith("nfc-automations v")) {
            // The -1 limit keeps trailing empty columns in the count.
            final String[] parts = line.split("\t", -1);
            // Columns 9 to 11 are optional and default to 0, 0 and an empty note.
            if (parts.length >= 9) {
               // A RuntimeException in this block, such as a NumberFormatException from a number
               // column, drops only this line.
               try {
                  int action = 0;
                  // If no candidate's name matches column 4, action stays 0 and the line is
                  // dropped.
                  for (final int candidate : AodEnums.ordinals(14)) {
                     if (UiStateHelpers.loggingActionName(candidate).equals(parts[4])) {
                        action = candidate;
                        break;
                     }
                  }
                  if (action != 0) {
                     final String itemId = parts[0];
                     final String itemName = parts[1];
                     final String text = urlDecode(parts[2]);
                     final long nfcAgeLimitMinutes = Long.parseLong(parts[3]);
                     final String extra = urlDecode(parts[5]);
                     // Only the exact text CONFIRM_FIRST gives mode 2; anything else gives 1.
                     final int action2 = "CONFIRM_FIRST".equals(parts[6]) ? 2 : 1;
                     final boolean enabled = "1".equals(parts[7]);
                     final long cooldownMinutes = Long.parseLong(parts[8]);
                     final long activeFromMinutes = parts.length >= 10 ? Long.parseLong(parts[9]) : 0L;
                     final long activeToMinutes = parts.length >= 11 ? Long.parseLong(parts[10]) : 0L;
                     final String note = parts.length >= 12 ? urlDecode(parts[11]) : "";
                     parsedActions.add(new ActionRequest(itemId, itemName, text, nfcAgeLimitMinutes, action, extra, action2, enabled, cooldownMinutes, activeFromMinutes, activeToMinutes, note));
                  }
               } catch (RuntimeException ignored) {
               }
            }
         }
      }
      return parsedActions;
   }

   public static String serializeRecords(ArrayList actions) {
      // The header starts with the prefix that parseRecords skips.
      StringBuilder body = new StringBuilder("nfc-automations v3\n");

      for (Object item : actions) {
         ActionRequest action = (ActionRequest) item;
         body.append(action.id).append('\t').append(action.token).append('\t');
         String encodedText = "";
         try {
            // URL encoding turns tabs and newlines into percent escapes, so free text cannot split
            // columns or lines.
            encodedText = URLEncoder.encode(action.name, StandardCharsets.UTF_8.name());
         } catch (UnsupportedEncodingException ignored) {
         }
         body.append(encodedText).append('\t').append(action.targetId).append('\t').append(UiStateHelpers.loggingActionName(action.action)).append('\t');
         String encodedExtra = "";
         try {
            encodedExtra = URLEncoder.encode(action.amount, StandardCharsets.UTF_8.name());
         } catch (UnsupportedEncodingException ignored) {
         }
         body.append(encodedExtra).append('\t');
         String mode;
         // A mode other than 1 or 2 throws NullPointerException via throw null, which aborts the
         // whole serialization.
         if (action.confirmMode == 1) {
            mode = "INSTANT";
         } else if (action.confirmMode == 2) {
            mode = "CONFIRM_FIRST";
         } else {
            throw null;
         }
         body.append(mode).append('\t').append(action.enabled ? '1' : '0').append('\t').append(action.createdAt).append('\t').append(action.useCount).append('\t').append(action.lastTriggeredAt).append('\t');
         String encodedNote = "";
         try {
            encodedNote = URLEncoder.encode(action.note, StandardCharsets.UTF_8.name());
         } catch (UnsupportedEncodingException ignored) {
         }
         body.append(encodedNote).append('\n');
      }

      return body.toString();
   }
}
