/*
 * Supplies a shared instance and, when the class loads, builds a nested chain of MemberBindingLog
 * entries for LiteMessage, starting from IntRegistration(1) and adding the numbers 2 through 7,
 * then passes it to UiStateHelpers.makeUnmodifiable.
 */
package unnamed;

public final class Mh2Registrar implements Consumer2 {

  public static final Mh2Registrar INSTANCE = new Mh2Registrar();

  @Override
  public final void accept(Object field, Object writer) {
    if (field == null) {
      ValueWriter valueWriter = (ValueWriter) writer;
      throw null;
    }
    throw new ClassCastException();
  }

  static {
    Class<LiteMessage> cls = LiteMessage.class;
    Class<LiteMessage> cls2 = LiteMessage.class;
    Class<LiteMessage> cls3 = LiteMessage.class;
    Class<LiteMessage> cls4 = LiteMessage.class;
    Class<LiteMessage> cls5 = LiteMessage.class;
    Class<LiteMessage> cls6 = LiteMessage.class;
    // Each begin and then pair wraps the chain built so far, so the innermost then carries 2 and
    // the outermost carries 7.
    UiStateHelpers.makeUnmodifiable(MemberBindingLog.begin(LiteMessage.class,
        MemberBindingLog.then(MemberBindingLog.begin(cls6,
        MemberBindingLog.then(MemberBindingLog.begin(cls5,
        MemberBindingLog.then(MemberBindingLog.begin(cls4,
        MemberBindingLog.then(MemberBindingLog.begin(cls3,
        MemberBindingLog.then(MemberBindingLog.begin(cls2,
        MemberBindingLog.then(MemberBindingLog.begin(cls, new IntRegistration(1)), 2)), 3)), 4)), 5)), 6)), 7)));
  }
}
