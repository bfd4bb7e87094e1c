/*
 * Reads 16-bit PCM from an AudioRecord in blocks of up to 3200 samples, turns each block into one
 * loudness level and appends it with a timestamp to the activity's shared time and level lists.
 * The loop keeps going only while the activity is recording, its camera session id still equals
 * the one given here, and the recorder reports state 3 (RECORDSTATE_RECORDING). All list changes
 * happen under the activity's samplesLock, so the two lists stay the same length and
 * index-aligned.
 */
package unnamed;

import android.media.AudioRecord;

import com.fennolin.app.VitalMeasurementActivity;

import java.util.ArrayList;

public final class AudioLevelSampler implements Runnable {
    public final VitalMeasurementActivity activity;
    /**
     * Captured at construction; once the activity moves to another camera session, the loop check
     * fails and this sampler exits even if recording continues.
     */
    public final long sessionId;
    public final AudioRecord recorder;

    public AudioLevelSampler(VitalMeasurementActivity vitalMeasurementActivity, long j, AudioRecord audioRecord) {
        this.activity = vitalMeasurementActivity;
        this.sessionId = j;
        this.recorder = audioRecord;
    }

    @Override // java.lang.Runnable
    public final void run() {
        VitalMeasurementActivity vitalMeasurementActivity = this.activity;
        long j = this.sessionId;
        AudioRecord audioRecord = this.recorder;
        int[][] levelTable = VitalMeasurementActivity.STATE_SETS;
        short[] buf = new short[3200];
        while (vitalMeasurementActivity.isRecording && j == vitalMeasurementActivity.cameraSessionId && audioRecord.getRecordingState() == 3) {
            int idx = 0;
            int readSamples = audioRecord.read(buf, 0, 3200);
            // A read of zero or a negative error code skips the block, and the loop tries again.
            if (readSamples > 0) {
                double sum = 0.0;
                while (true) {
                    int idx2 = idx;
                    if (idx2 >= readSamples) {
                        break;
                    }
                    sum += buf[idx2];
                    idx = idx2 + 1;
                }
                // Block mean, subtracted below so a constant offset does not count as loudness.
                double sum2 = sum / readSamples;
                double variance = 0.0;
                int idx3 = 0;
                while (true) {
                    int idx22 = idx3;
                    if (idx22 >= readSamples) {
                        break;
                    }
                    double deviation = buf[idx22] - sum2;
                    variance += deviation * deviation;
                    idx3 = idx22 + 1;
                }
                // Standard deviation of the block, compressed with log1p; e.g. samples 100 and
                // -100 give mean 0, variance 10000, RMS 100 and level log1p(100) ≈ 4.62.
                double normalisedRms = Math.log1p(Math.sqrt(variance / readSamples));
                synchronized (vitalMeasurementActivity.samplesLock) {
                    // While not collecting, audio is still read but its levels are dropped.
                    if (vitalMeasurementActivity.collecting) {
                        long now = System.currentTimeMillis();
                        // The first sample is always stored; the trim below cannot remove it
                        // because it needs more than one entry.
                        if (vitalMeasurementActivity.sampleTimes.isEmpty()) {
                            vitalMeasurementActivity.sampleTimes.add(Long.valueOf(now));
                            vitalMeasurementActivity.sampleLevels.add(Double.valueOf(normalisedRms));
                            while (vitalMeasurementActivity.sampleTimes.size() > 1
                                    && now - ((ArrayList<Long>) vitalMeasurementActivity.sampleTimes).get(0).longValue() > 60000) {
                                vitalMeasurementActivity.sampleTimes.remove(0);
                                vitalMeasurementActivity.sampleLevels.remove(0);
                            }
                        } else {
                            ArrayList<Long> arrayList2 = vitalMeasurementActivity.sampleTimes;
                            // Later samples are kept at most one per 200 ms: with the last stored
                            // at 1000 ms, a block at 1150 ms is dropped and one at 1200 ms is
                            // stored.
                            if (now - arrayList2.get(arrayList2.size() - 1).longValue() >= 200) {
                                vitalMeasurementActivity.sampleTimes.add(Long.valueOf(now));
                                vitalMeasurementActivity.sampleLevels.add(Double.valueOf(normalisedRms));
                                // Drops the oldest pairs while they are more than 60000 ms older
                                // than now, always leaving the newest pair.
                                while (vitalMeasurementActivity.sampleTimes.size() > 1
                                        && now - ((ArrayList<Long>) vitalMeasurementActivity.sampleTimes).get(0).longValue() > 60000) {
                                    vitalMeasurementActivity.sampleTimes.remove(0);
                                    vitalMeasurementActivity.sampleLevels.remove(0);
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
