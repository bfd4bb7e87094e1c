/*
 * A contract for a receivable sequence that can be cancelled with a cause, polled with next, sent
 * to and iterated; DEFAULT is the shared ChannelConfig.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public interface CancellableSequence extends Receivable {

    ChannelConfig DEFAULT = ChannelConfig.INSTANCE;


    void cancel(CancellationException cancellationException);

    Object next();

    Object send(ConstraintCombiner constraintCombiner);

    SequenceIterator iterator();
}
