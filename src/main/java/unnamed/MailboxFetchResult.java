/*
 * Only kind is fixed at construction; statusCode, state and messages start unset and are filled in
 * afterwards.
 */
package unnamed;

import java.util.ArrayList;

/** Messages fetched from a relay mailbox, with the reply's status code and the mailbox state. */
public final class MailboxFetchResult {
    public final int kind;
    public int statusCode;
    public String state;
    public ArrayList messages;

    public MailboxFetchResult(int kind) {
        this.kind = kind;
    }
}
