/*
 * An immutable record of one finished heart measurement, built in a single constructor call and
 * then only read. The quality figures are stored as the analysis produced them; nothing here
 * checks or scales them. roi and channel name the chosen region and channel, which match the
 * secondary signal held in session.
 */
package unnamed;

/**
 * The fused pulse waveform of one heart measurement with its quality figures. session holds the
 * trimmed timestamps (primary) and the log-domain raw signal of the best region and channel
 * (secondary); preprocessed is the fused waveform at 30 samples per second.
 */
public final class AnalysisResult {
    public final FriendSessionStore session;
    /**
     * At 30 samples per second, a waveform of 300 values spans 10 seconds.
     */
    public final double[] preprocessed;
    public final String roi;
    public final String channel;
    public final double highClipRatio;
    public final double lowClipRatio;
    public final double regionAgreement;
    public final double channelAgreement;
    public final double timingRegularity;
    public final double stability;
    public final double perfusion;
    public final int fusedCount;

    public AnalysisResult(FriendSessionStore session, double[] preprocessed, String roi, String channel, double highClipRatio, double lowClipRatio, double regionAgreement, double channelAgreement, double timingRegularity, double stability, double perfusion, int fusedCount) {
        this.session = session;
        this.preprocessed = preprocessed;
        this.roi = roi;
        this.channel = channel;
        this.highClipRatio = highClipRatio;
        this.lowClipRatio = lowClipRatio;
        this.regionAgreement = regionAgreement;
        this.channelAgreement = channelAgreement;
        this.timingRegularity = timingRegularity;
        this.stability = stability;
        this.perfusion = perfusion;
        this.fusedCount = fusedCount;
    }
}
