/*
 * Value object describing a text recognizer configuration: three strings and a low-latency flag.
 * equals, hashCode and toString are all derived from these four fields.
 */
package unnamed;

public final class TextRecognizerOptions {
    public final String configLabel;
    public final String modelDir;
    public final String languageHint;
    public final boolean enableLowLatencyInBackground;

    public TextRecognizerOptions(String configLabel, String modelDir, String languageHint, boolean enableLowLatencyInBackground) {
        this.configLabel = configLabel;
        this.modelDir = modelDir;
        this.languageHint = languageHint;
        this.enableLowLatencyInBackground = enableLowLatencyInBackground;
    }

    @Override
    public final boolean equals(Object object) {
        equal: {
            notEqual: {
                if (object == this) break equal;
                if (!(object instanceof TextRecognizerOptions)) break notEqual;
                object = (TextRecognizerOptions)object;
                // The strings are compared with equals, so a null field in this object throws
                // instead of comparing unequal.
                if (this.configLabel.equals(((TextRecognizerOptions)object).configLabel) && this.modelDir.equals(((TextRecognizerOptions)object).modelDir) && this.languageHint.equals(((TextRecognizerOptions)object).languageHint) && this.enableLowLatencyInBackground == ((TextRecognizerOptions)object).enableLowLatencyInBackground) break equal;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int labelHash = this.configLabel.hashCode();
        int dirHash = this.modelDir.hashCode();
        int hintHash = this.languageHint.hashCode();
        // 1231 and 1237 match what Boolean.hashCode returns for true and false; a true flag gives
        // 1231.
        int flagHash = true != this.enableLowLatencyInBackground ? 1237 : 1231;
        // Each step multiplies by 1000003 and XORs in the next field's hash, so the field order
        // matters and overflow simply wraps around.
        return (((labelHash ^ 0xF4243) * 1000003 ^ dirHash) * 1000003 ^ hintHash) * 1000003 ^ flagHash;
    }

    @Override
    public final String toString() {
        String label = this.configLabel;
        String dir = this.modelDir;
        String hint = this.languageHint;
        boolean lowLatency = this.enableLowLatencyInBackground;
        StringBuilder stringBuilder = new StringBuilder("VkpTextRecognizerOptions{configLabel=");
        stringBuilder.append(label);
        stringBuilder.append(", modelDir=");
        stringBuilder.append(dir);
        stringBuilder.append(", languageHint=");
        stringBuilder.append(hint);
        stringBuilder.append(", enableLowLatencyInBackground=");
        stringBuilder.append(lowLatency);
        stringBuilder.append("}");
        return stringBuilder.toString();
    }
}
