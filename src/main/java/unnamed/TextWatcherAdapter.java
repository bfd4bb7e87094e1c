package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.function.Consumer;

/**
 * Hands the text to the consumer after every change.
 */
public final class TextWatcherAdapter implements TextWatcher {
    public final Consumer<String> consumer;

    public TextWatcherAdapter(Consumer<String> consumer) {
        this.consumer = consumer;
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable text) {
        consumer.accept(text.toString());
    }
}
