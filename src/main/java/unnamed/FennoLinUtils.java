/*
 * Combines a small factory with unrelated static helpers. A byte variant picks what create builds
 * from a ComponentContainer. The static methods hash and unpack ZIP archives, validate UTF-8 byte
 * ranges, derive spectral and correlation measures from sampled signals, and encrypt or decrypt
 * strings with AES-GCM under a key kept in the Android Keystore. Both cipher methods get that one
 * key alias through getSecretKey, and extractZip runs validateZipEntryName and then ensureInside
 * before it writes anything. The only mutable shared state is sInstance, which initialize sets
 * once.
 */
package unnamed;

import android.security.keystore.KeyGenParameterSpec;
import android.util.Base64;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.ReferenceQueue;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

public final class FennoLinUtils implements ComponentScope, TypeFactory, ProfileProvider, TypeAdapterFactory {
    /**
     * Created lazily with variant 0, which takes the default branch of create.
     */
    public static FennoLinUtils sInstance;
    public final byte variant;

    /**
     * Preallocated instances: variants 2 and 3 each have their own branch in create, and 1 shares
     * the default branch with 0.
     */
    public static final FennoLinUtils VARIANT_ONE = new FennoLinUtils((byte) 1);
    public static final FennoLinUtils VARIANT_TWO = new FennoLinUtils((byte) 2);
    public static final FennoLinUtils VARIANT_THREE = new FennoLinUtils((byte) 3);

    public FennoLinUtils(byte b) {
        this.variant = b;
    }

    /**
     * Synchronized on the class, so racing first callers create a single instance; every later
     * call does nothing.
     */
    public static synchronized void initialize() {
        if (FennoLinUtils.sInstance == null) {
            FennoLinUtils.sInstance = new FennoLinUtils((byte) 0);
        }
    }

    /**
     * Reads from the stream's current position to its end, which for a ZipInputStream is the rest
     * of the current entry, in 8 KB chunks. The 32-byte digest is then turned into text one byte
     * at a time, with the builder sized for two characters per byte. A missing SHA-256 provider
     * surfaces as IOException.
     */
    public static String sha256Hex(ZipInputStream zipInputStream) throws IOException {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] buffer = new byte[8192];
            while (true) {
                int read = zipInputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                digest.update(buffer, 0, read);
            }
            byte[] hash = digest.digest();
            StringBuilder sb = new StringBuilder(hash.length * 2);
            for (byte b : hash) {
                sb.append(String.format("", Integer.valueOf(b & 255)));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IOException("SHA-256 not available", e);
        }
    }

    /**
     * Skips the leading run of non-negative (single-byte) values and only hands the remainder to
     * partialUtf8State. An all-ASCII range such as {0x41, 0x42} returns true without entering it,
     * and an empty range, where index equals limit, is valid.
     */
    public static boolean isValidUtf8(byte[] bytes, int index, int limit) {
        while (index < limit && bytes[index] >= 0) {
            index++;
        }
        return index >= limit || partialUtf8State(bytes, index, limit) == 0;
    }

    // Returns 0 when the bytes form complete, well-formed UTF-8 sequences; otherwise a non-zero state.
    private static int partialUtf8State(byte[] bytes, int index, int limit) {
        while (index < limit) {
            int next = index + 1;
            byte first = bytes[index];
            if (first < 0) {
                // Signed bytes below -32 are 0x80–0xDF: a stray continuation byte, an overlong
                // 0xC0/0xC1, or a two-byte lead. If no byte follows, the lead itself is returned
                // as a non-zero state.
                if (first < -32) {
                    if (next >= limit) {
                        return first;
                    }
                    // Only leads from 0xC2 upward pass. The rest, and a second byte outside
                    // 0x80–0xBF (-128 to -65), fall through to -1.
                    if (first >= -62) {
                        index += 2;
                        if (bytes[next] <= -65) {
                            continue;
                        }
                    }
                } else if (first < -16) {
                    if (next >= limit - 1) {
                        return Utf8Validator.incompleteState(bytes, next, limit);
                    }
                    int third = index + 2;
                    byte second = bytes[next];
                    // After 0xE0 the second byte must be at least 0xA0, which rules out overlong
                    // forms. After 0xED it must be below 0xA0, which rules out UTF-16 surrogates.
                    if (second <= -65 && (first != -32 || second >= -96) && (first != -19 || second < -96)) {
                        index += 3;
                        if (bytes[third] <= -65) {
                            continue;
                        }
                    }
                } else {
                    if (next >= limit - 2) {
                        return Utf8Validator.incompleteState(bytes, next, limit);
                    }
                    int third = index + 2;
                    int second = bytes[next];
                    // The shift packs the lead's low bits together with the second byte, so one
                    // comparison does all the range checks. It accepts 0xF0 only with 0x90–0xBF,
                    // 0xF1–0xF3 with any continuation, and 0xF4 with 0x80–0x8F, and it rejects
                    // 0xF5 and above. For 0xF4 0x90 the sum is 2^30, which shifts to 1.
                    if (second <= -65 && (((first << 28) + (second + 112)) >> 30) == 0) {
                        int fourth = index + 3;
                        if (bytes[third] <= -65) {
                            index += 4;
                            if (bytes[fourth] <= -65) {
                                continue;
                            }
                        }
                    }
                }
                // Every failed range check ends here.
                return -1;
            }
            // A non-negative byte is a whole single-byte character.
            index = next;
        }
        return 0;
    }

    /**
     * Returns a new EmojiInitAdapter for every class, although supports reports false for all
     * classes and getSerializer throws.
     */
    @Override
    public final TypeAdapter createAdapter(Class<?> cls) {
        return new EmojiInitAdapter();
    }

    @Override
    public final boolean supports(Class<?> cls) {
        return false;
    }

    @Override
    public final RawMessageInfo getSerializer(Class<?> cls) {
        throw new IllegalStateException("This should never be called.");
    }

    /**
     * Variant 2 wraps the container's set of StatefulSerializer bindings. Variant 3 pairs the
     * container's ConfigProvider and ContextProvider. Any other variant builds a ReferenceTracker.
     */
    @Override
    public final Object create(ComponentContainer container) {
        switch (this.variant) {
            case 2: {
                Set set = container.c(StatefulSerializer.class);
                return new SetBinding(set);
            }
            case 3: {
                ConfigProvider configProvider = (ConfigProvider) container.a(ConfigProvider.class);
                ContextProvider contextProvider = (ContextProvider) container.a(ContextProvider.class);
                return new CombinedBinding(configProvider, contextProvider);
            }
            default: {
                ReferenceTracker tracker = new ReferenceTracker();
                EmojiInitTask initTask = new EmojiInitTask((byte) 2);
                ReferenceQueue referenceQueue = tracker.referenceQueue;
                Set references = tracker.references;
                // The cleanup reference is added to the tracker's set before the thread that is
                // handed the same queue and set starts.
                references.add(new SetCleanupReference(tracker, referenceQueue, references, initTask));
                ActivityCleanupTask cleanupTask = new ActivityCleanupTask(referenceQueue, references, (byte) 9);
                Thread thread = new Thread(cleanupTask, "");
                // As a daemon, the cleanup thread does not keep the process alive. Each call on
                // this branch starts another thread.
                thread.setDaemon(true);
                thread.start();
                return tracker;
            }
        }
    }

    /**
     * An empty array yields 1.0. Otherwise the result is the share of values at or above the
     * threshold: {1, 2, 3} with threshold 2 gives 2/3.
     */
    public static double fractionAtLeast(double[] values, double threshold) {
        int i = 0;
        for (double value : values) {
            if (value >= threshold) {
                i++;
            }
        }
        return values.length == 0 ? 1.0d : ((double) i) / ((double) values.length);
    }

    /**
     * Centers each array on its own SignalMath.mean over its full length, but sums only over the
     * shorter length. The 1e-18 floor keeps a constant input from dividing by zero, giving 0
     * instead. Example: {1, 2, 3} against {2, 4, 6} gives 4 / sqrt(2 * 8) = 1.
     */
    public static double correlation(double[] first, double[] second) {
        double mean = SignalMath.mean(first);
        double mean2 = SignalMath.mean(second);
        double secondSquares = 0.0d;
        double products = 0.0d;
        double firstSquares = 0.0d;
        for (int i = 0; i < Math.min(first.length, second.length); i++) {
            double firstDelta = first[i] - mean;
            double secondDelta = second[i] - mean2;
            products += firstDelta * secondDelta;
            firstSquares += firstDelta * firstDelta;
            secondSquares += secondDelta * secondDelta;
        }
        return products / Math.sqrt(Math.max(1.0E-18d, firstSquares * secondSquares));
    }

    /**
     * Divides SignalMath.bandPower over 0.1–0.55 by bandPower over 0.05–2.0, then clamps the ratio
     * to 0..1. The denominator is floored at 1e-12 so that a silent signal does not divide by
     * zero.
     */
    public static double computeScore(double[] samples) {
        return SignalMath.clamp01(SignalMath.bandPower(samples, 0.1d, 0.55d) / Math.max(1.0E-12d, SignalMath.bandPower(samples, 0.05d, 2.0d)));
    }

    public static MeasurementSample computeResult(String label, double[] samples) {
        ArrayList arrayList = new ArrayList();
        double peakPower = -1.0d;
        double peakRate = 0.0d;
        // Scan 6 to 36 cycles per minute in quarter steps.
        for (double rate = 6.0d; rate <= 36.0d; rate += 0.25d) {
            // Rates are per minute, so dividing by 60 gives Hz. Quarter steps are exact in binary,
            // so the scan visits all 121 rates from 6 to 36 without drift; on a tie the lower rate
            // is kept.
            double power = goertzelPower(samples, rate / 60.0d);
            arrayList.add(Double.valueOf(power));
            if (power > peakPower) {
                peakRate = rate;
                peakPower = power;
            }
        }
        // Half the peak rate replaces the peak when its power is at least 45% of the peak and the
        // signal's autocorrelation one half-rate period later is at least 0.45. At 5 Hz that
        // period is 300 / halfRate samples, so a peak of 24 checks rate 12 at lag 25.
        double halfRate = peakRate / 2.0d;
        if (halfRate >= 6.0d) {
            double halfPower = goertzelPower(samples, halfRate / 60.0d);
            int lag = (int) Math.round(300.0d / halfRate);
            if (halfPower >= peakPower * 0.45d && SignalMath.autocorrelationAtLag(samples, lag) >= 0.45d) {
                peakPower = halfPower;
                peakRate = halfRate;
            }
        }
        double[] powers = new double[arrayList.size()];
        for (int i = 0; i < powers.length; i++) {
            powers[i] = ((Double) arrayList.get(i)).doubleValue();
        }
        // Compares the peak with SignalMath.percentile at 0.5 of the scanned powers, in decibels
        // and never below 0; the half-rate power is not in that list. A peak 100 times that value
        // gives 20 dB.
        double log10 = 10.0d * Math.log10(Math.max(1.0d, peakPower / Math.max(1.0E-12d, SignalMath.percentile(powers, 0.5d))));
        // Maps 3 dB to 0 and 18 dB to 1, so 20 dB clamps to 1 and 10 dB gives 7/15 ≈ 0.47. Below
        // 0.15, that is under 5.25 dB, no rate is reported.
        double clamp01 = SignalMath.clamp01((log10 - 3.0d) / 15.0d);
        return new MeasurementSample(label, clamp01 < 0.15d ? null : Double.valueOf(peakRate), clamp01, clamp01, 0.0, log10, null, null, 0);
    }

    // Hann-windowed DFT power at one frequency, for samples taken at 5 Hz.
    public static double goertzelPower(double[] samples, double frequency) {
        // The frequency is in Hz, and the sum is evaluated directly over every sample. Math.max(1,
        // n - 1) keeps a one-sample input from dividing by zero; there the window weight is 0, so
        // the power is 0.
        double real = 0.0d;
        double imaginary = 0.0d;
        for (int i = 0; i < samples.length; i++) {
            double phase = ((double) i) * 6.283185307179586d;
            // Hann weight: 0 at the first sample, 1 midway, and back to 0 at the last.
            double cos = 0.5d - (0.5d * Math.cos(phase / ((double) Math.max(1, samples.length - 1))));
            double angle = (6.283185307179586d * frequency) * ((double) i) / 5.0d;
            real += samples[i] * cos * Math.cos(angle);
            imaginary -= (cos * samples[i]) * Math.sin(angle);
        }
        return (real * real) + (imaginary * imaginary);
    }

    // Averages Hann-windowed DFT power over half-overlapping segments, for samples taken at 30 Hz.
    public static double welchPower(double[] samples, double frequency) {
        // Segments hold at most 256 samples and advance by half their length; inputs shorter than
        // 64 return 0. With 400 samples, segments start at 0 and 128, since one starting at 256
        // would overrun the array, and their powers are averaged.
        int min = Math.min(256, samples.length);
        if (min < 64) {
            return 0.0d;
        }
        int max = Math.max(1, min / 2);
        double total = 0.0d;
        int i = 0;
        for (int start = 0; start + min <= samples.length; start += max) {
            double real = 0.0d;
            double imaginary = 0.0d;
            for (int offset = 0; offset < min; offset++) {
                double phase = ((double) offset) * 6.283185307179586d;
                double cos = 0.5d - (0.5d * Math.cos(phase / ((double) (min - 1))));
                // The phase advances at the 30 Hz sample rate, and both the window and the phase
                // restart in each segment.
                double angle = ((6.283185307179586d * frequency) * ((double) offset)) / 30.0d;
                real += samples[offset + start] * cos * Math.cos(angle);
                imaginary -= (cos * samples[offset + start]) * Math.sin(angle);
            }
            total += (real * real) + (imaginary * imaginary);
            i++;
        }
        if (i == 0) {
            return 0.0d;
        }
        return total / ((double) i);
    }

    /**
     * Passes the given map, an empty list and the label as a singleton list to RestoreManager,
     * with null and 0 as the leading arguments to RestoreResult.of.
     */
    public static RestoreResult createRecord(long j, String str, LinkedHashMap linkedHashMap) {
        return RestoreResult.of(null, 0, j, str, new RestoreManager("", "", linkedHashMap, Collections.emptyList(), Collections.singletonList(str)));
    }

    /**
     * NaN or either infinity fails; an empty array passes.
     */
    public static boolean allFinite(double[] values) {
        for (double d : values) {
            if (!Double.isFinite(d)) {
                return false;
            }
        }
        return true;
    }

    public static boolean isBlank(String str) {
        return str == null || str.isEmpty() || str.startsWith("");
    }

    /**
     * A null input gives an empty string. Mode 1 is ENCRYPT_MODE, and the keystore supplies a
     * fresh random IV. The IV and the ciphertext, which carries the appended GCM tag, are each
     * Base64 encoded with flags 11 (URL-safe, no padding, no wrapping) and joined by a colon. Any
     * failure becomes IllegalStateException.
     */
    public static String encrypt(String str) {
        if (str == null || str.isEmpty() || str.startsWith("")) {
            return str == null ? "" : str;
        }
        try {
            Cipher instance = Cipher.getInstance("AES/GCM/NoPadding");
            instance.init(1, getSecretKey());
            byte[] doFinal = instance.doFinal(str.getBytes(StandardCharsets.UTF_8));
            return ("" + Base64.encodeToString(instance.getIV(), 11)) + ":" + Base64.encodeToString(doFinal, 11);
        } catch (Exception e) {
            throw new IllegalStateException("Secure sharing storage is unavailable", e);
        }
    }

    /**
     * A null input gives an empty string. The first four characters are dropped, and the rest is
     * split at the first colon into IV and ciphertext. A wrong part count, a wrong key or a failed
     * tag check returns an empty string instead of throwing.
     */
    public static String decrypt(String str) {
        if (str == null || str.isEmpty() || !str.startsWith("")) {
            return str != null ? str : "";
        }
        try {
            String[] split = str.substring(4).split(":", 2);
            if (split.length != 2) {
                return "";
            }
            Cipher instance = Cipher.getInstance("AES/GCM/NoPadding");
            // Mode 2 is DECRYPT_MODE, with a 128-bit tag.
            instance.init(2, getSecretKey(), new GCMParameterSpec(128, Base64.decode(split[0], 11)));
            return new String(instance.doFinal(Base64.decode(split[1], 11)), StandardCharsets.UTF_8);
        } catch (Exception ignored) {
            return "";
        }
    }

    /**
     * Loads the keystore on every call and reuses the key stored under the fixed alias. If there
     * is none, it generates a 256-bit AES key limited to GCM without padding, with purposes 3
     * (encrypt and decrypt); the key stays in the keystore for later calls.
     */
    public static SecretKey getSecretKey() throws IOException, InvalidAlgorithmParameterException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableKeyException, CertificateException {
        KeyStore instance = KeyStore.getInstance("AndroidKeyStore");
        instance.load(null);
        Key key = instance.getKey("fennolin_connected_logs_v1", null);
        if (key instanceof SecretKey) {
            return (SecretKey) key;
        }
        KeyGenerator instance2 = KeyGenerator.getInstance("AES", "AndroidKeyStore");
        instance2.init(new KeyGenParameterSpec.Builder("fennolin_connected_logs_v1", 3).setBlockModes("GCM").setEncryptionPaddings("NoPadding").setKeySize(256).setRandomizedEncryptionRequired(true).build());
        return instance2.generateKey();
    }

    /**
     * Each entry is name-checked, resolved and confined to the destination before its parent
     * directories are created. File entries are then copied in 8 KB chunks; directory entries only
     * have their parents created. The output stream and the ZIP stream are closed on success and
     * on error, and the original exception is rethrown. The log line is written only after a
     * complete extraction.
     */
    public static void extractZip(File archive, File destination) throws IOException {
        ZipInputStream zipInputStream = new ZipInputStream(new FileInputStream(archive));
        try {
            for (ZipEntry nextEntry = zipInputStream.getNextEntry(); nextEntry != null; nextEntry = zipInputStream.getNextEntry()) {
                String name = nextEntry.getName();
                validateZipEntryName(name);
                File target = new File(destination, name);
                ensureInside(destination, target, name);
                if (!target.getParentFile().exists()) {
                    target.getParentFile().mkdirs();
                }
                if (!nextEntry.isDirectory()) {
                    FileOutputStream fileOutputStream = new FileOutputStream(target);
                    try {
                        byte[] buffer = new byte[8192];
                        while (true) {
                            int read = zipInputStream.read(buffer);
                            if (read == -1) {
                                break;
                            }
                            fileOutputStream.write(buffer, 0, read);
                        }
                        fileOutputStream.close();
                    } catch (Throwable throwable) {
                        fileOutputStream.close();
                        throw throwable;
                    }
                }
                zipInputStream.closeEntry();
            }
            zipInputStream.close();
        } catch (Throwable throwable) {
            zipInputStream.close();
            throw throwable;
        }
        Log.d("FennoLin.BackupReader", "Archive extracted to: " + destination.getAbsolutePath());
    }

    private static void ensureInside(File destination, File target, String name) throws IOException {
        // Canonical paths resolve .. segments and symbolic links before the comparison.
        String base = destination.getCanonicalPath();
        String path = target.getCanonicalPath();
        // The appended separator stops a sibling such as /data/out2 from matching /data/out; the
        // destination path itself is accepted.
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        if (!path.equals(base) && !path.startsWith(prefix)) {
            throw new IOException("Illegal ZIP entry name (path traversal): " + name);
        }
    }

    /**
     * Passes names that are null, contain .., or start with / to Logger3.reportError. ensureInside
     * then checks the resolved file by canonical path.
     */
    public static void validateZipEntryName(String str) {
        if (str == null || str.contains("..") || str.startsWith("/")) {
            Logger3.reportError("Illegal ZIP entry name (path traversal): " + str);
        }
    }
}
