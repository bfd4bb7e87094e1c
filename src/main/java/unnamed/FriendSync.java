package unnamed;

/**
 * The trusted-circle sync of friend sessions with the relay. This tree starts no sync run (the
 * relay's mailbox calls have no caller), so a session never has a run to stop.
 */
public final class FriendSync {
    public void cancelSession(String sessionId) {
    }
}
