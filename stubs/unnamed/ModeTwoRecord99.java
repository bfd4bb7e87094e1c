// Stand-in for an encoder entry type: only the members this project calls.
package unnamed;

// SignalAnalyzer registers it by class in its mode-2 adapter table; no caller reads a member.
public final class ModeTwoRecord99 {
}
