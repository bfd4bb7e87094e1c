// Stand-in for androidx.work.impl.OperationImpl: only the members this project calls.
package androidx.work.impl;

public class OperationImpl {
}
