package unnamed;

// A nested message type of FennoLin's stored settings; its callers use no member of it.
public final class EntryDetail {
}
