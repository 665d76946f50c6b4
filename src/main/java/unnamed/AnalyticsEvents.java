/*
 * A final holder of static methods with empty bodies, so every call returns at once and nothing it
 * is given is read, stored or passed on. All take an object of the bundled player's a.b type
 * first, and all but playerEvents take an a.b.a second, followed by event-specific values such as
 * formats, exceptions, counters or flags. The methods share no state and need no call order, and
 * since no argument is dereferenced, null values pass without a NullPointerException.
 */
package unnamed;

import com.applovin.exoplayer2.g.Metadata;
import com.applovin.exoplayer2.h.j;
import com.applovin.exoplayer2.h.m;
import com.applovin.exoplayer2.m.o;

import java.io.IOException;

public final class AnalyticsEvents {

    /**
     * Both the vVar and hVar arguments are dropped; a caller that needs either kept must hold on
     * to it itself.
     */
    public static void audioInputFormatReused(com.applovin.exoplayer2.a.b bVar, com.applovin.exoplayer2.a.b.a aVar, com.applovin.exoplayer2.v vVar, com.applovin.exoplayer2.c.h hVar) {
    }

    /**
     * The exception is neither logged nor rethrown, so an error routed through here ends at this
     * call.
     */
    public static void drmError(com.applovin.exoplayer2.a.b bVar, com.applovin.exoplayer2.a.b.a aVar, Exception exc) {
    }

    public static void firstFrameRendered(com.applovin.exoplayer2.a.b bVar, com.applovin.exoplayer2.a.b.a aVar, Object obj, long j) {
    }

    public static void audioDecoderInitialized(com.applovin.exoplayer2.a.b bVar, com.applovin.exoplayer2.a.b.a aVar, String str) {
    }

    @Deprecated
    public static void audioDecoderInitializedAt(com.applovin.exoplayer2.a.b bVar, com.applovin.exoplayer2.a.b.a aVar, String str, long j) {
    }

    /**
     * The two long arguments are not compared or checked, so any pair, including negative values,
     * is accepted.
     */
    public static void audioDecoderInitializedDuring(com.applovin.exoplayer2.a.b bVar, com.applovin.exoplayer2.a.b.a aVar, String str, long j, long j2) {
    }

    public static void loadingChanged(com.applovin.exoplayer2.a.b bVar, com.applovin.exoplayer2.a.b.a aVar, boolean z) {
    }

    @Deprecated
    public static void playerStateChanged(com.applovin.exoplayer2.a.b bVar, com.applovin.exoplayer2.a.b.a aVar, boolean z, int i) {
    }

    /**
     * Unlike the other methods, the second parameter is an object of type an and the third a b_2
     * nested in a.b, rather than an a.b.a.
     */
    public static void playerEvents(com.applovin.exoplayer2.a.b bVar, com.applovin.exoplayer2.an anVar, com.applovin.exoplayer2.a.b.b_2 bVar2) {
    }

    @Deprecated
    public static void seekStarted(com.applovin.exoplayer2.a.b bVar, com.applovin.exoplayer2.a.b.a aVar) {
    }

    public static void playbackStateChanged(com.applovin.exoplayer2.a.b bVar, com.applovin.exoplayer2.a.b.a aVar, int i) {
    }

    /**
     * No bounds are applied to the int or the two longs; the call has no effect whatever they
     * hold.
     */
    public static void audioUnderrun(com.applovin.exoplayer2.a.b bVar, com.applovin.exoplayer2.a.b.a aVar, int i, long j, long j2) {
    }

    @Deprecated
    public static void audioEnabledAt(com.applovin.exoplayer2.a.b bVar, com.applovin.exoplayer2.a.b.a aVar, int i, com.applovin.exoplayer2.c.e cVar) {
    }

    public static void audioEnabled(com.applovin.exoplayer2.a.b bVar, com.applovin.exoplayer2.a.b.a aVar, com.applovin.exoplayer2.c.e cVar) {
    }

    /**
     * loadCanceled, loadCompleted, loadStarted and loadError take the same j and m parameter pair,
     * so one pair can be passed to each in turn; none of them keeps it.
     */
    public static void loadCanceled(com.applovin.exoplayer2.a.b bVar, com.applovin.exoplayer2.a.b.a aVar, j jVar, m mVar) {
    }

    @Deprecated
    public static void audioInputFormatChanged(com.applovin.exoplayer2.a.b bVar, com.applovin.exoplayer2.a.b.a aVar, com.applovin.exoplayer2.v vVar) {
    }

    public static void videoInputFormatChanged(com.applovin.exoplayer2.a.b bVar, com.applovin.exoplayer2.a.b.a aVar, com.applovin.exoplayer2.v vVar, com.applovin.exoplayer2.c.h hVar) {
    }

    public static void videoCodecError(com.applovin.exoplayer2.a.b bVar, com.applovin.exoplayer2.a.b.a aVar, Exception exc) {
    }

    public static void videoDecoderInitialized(com.applovin.exoplayer2.a.b bVar, com.applovin.exoplayer2.a.b.a aVar, String str) {
    }

    @Deprecated
    public static void videoDecoderInitializedAt(com.applovin.exoplayer2.a.b bVar, com.applovin.exoplayer2.a.b.a aVar, String str, long j) {
    }

    public static void videoDecoderInitializedDuring(com.applovin.exoplayer2.a.b bVar, com.applovin.exoplayer2.a.b.a aVar, String str, long j, long j2) {
    }

    public static void isPlayingChanged(com.applovin.exoplayer2.a.b bVar, com.applovin.exoplayer2.a.b.a aVar, boolean z) {
    }

    public static void playWhenReadyChanged(com.applovin.exoplayer2.a.b bVar, com.applovin.exoplayer2.a.b.a aVar, boolean z, int i) {
    }

    @Deprecated
    public static void seekProcessed(com.applovin.exoplayer2.a.b bVar, com.applovin.exoplayer2.a.b.a aVar) {
    }

    public static void playbackSuppressionChanged(com.applovin.exoplayer2.a.b bVar, com.applovin.exoplayer2.a.b.a aVar, int i) {
    }

    public static void audioDisabled(com.applovin.exoplayer2.a.b bVar, com.applovin.exoplayer2.a.b.a aVar, com.applovin.exoplayer2.c.e cVar) {
    }

    @Deprecated
    public static void drmSessionAcquiredLegacy(com.applovin.exoplayer2.a.b bVar, com.applovin.exoplayer2.a.b.a aVar) {
    }

    public static void loadCompleted(com.applovin.exoplayer2.a.b bVar, com.applovin.exoplayer2.a.b.a aVar, j jVar, m mVar) {
    }

    /**
     * Any float is accepted, including NaN or infinities, because the value is never read.
     */
    public static void volumeChanged(com.applovin.exoplayer2.a.b bVar, com.applovin.exoplayer2.a.b.a aVar, float f) {
    }

    public static void drmSessionManagerError(com.applovin.exoplayer2.a.b bVar, com.applovin.exoplayer2.a.b.a aVar, Exception exc) {
    }

    public static void audioSessionIdChanged(com.applovin.exoplayer2.a.b bVar, com.applovin.exoplayer2.a.b.a aVar, int i) {
    }

    public static void shuffleModeChanged(com.applovin.exoplayer2.a.b bVar, com.applovin.exoplayer2.a.b.a aVar, boolean z) {
    }

    /**
     * Zero or negative dimensions are not rejected; the two ints are ignored.
     */
    public static void surfaceSizeChanged(com.applovin.exoplayer2.a.b bVar, com.applovin.exoplayer2.a.b.a aVar, int i, int i2) {
    }

    public static void drmKeysLoaded(com.applovin.exoplayer2.a.b bVar, com.applovin.exoplayer2.a.b.a aVar) {
    }

    @Deprecated
    public static void videoSizeAndPixelRatio(com.applovin.exoplayer2.a.b bVar, com.applovin.exoplayer2.a.b.a aVar, int i, int i2, int i3, float f) {
    }

    @Deprecated
    public static void positionDiscontinuityReason(com.applovin.exoplayer2.a.b bVar, com.applovin.exoplayer2.a.b.a aVar, int i) {
    }

    /**
     * The count and the long are not accumulated anywhere, so repeated calls leave nothing to read
     * back.
     */
    public static void droppedVideoFrames(com.applovin.exoplayer2.a.b bVar, com.applovin.exoplayer2.a.b.a aVar, int i, long j) {
    }

    public static void videoDisabled(com.applovin.exoplayer2.a.b bVar, com.applovin.exoplayer2.a.b.a aVar, com.applovin.exoplayer2.c.e cVar) {
    }

    public static void bandwidthSampled(com.applovin.exoplayer2.a.b bVar, com.applovin.exoplayer2.a.b.a aVar, int i, long j, long j2) {
    }

    /**
     * As with drmError and videoCodecError, the passed exception stops here without being thrown.
     */
    public static void playerError(com.applovin.exoplayer2.a.b bVar, com.applovin.exoplayer2.a.b.a aVar, Exception exc) {
    }

    @Deprecated
    public static void videoCountersDisabled(com.applovin.exoplayer2.a.b bVar, com.applovin.exoplayer2.a.b.a aVar, int i, com.applovin.exoplayer2.c.e cVar) {
    }

    @Deprecated
    public static void loadingChangedLegacy(com.applovin.exoplayer2.a.b bVar, com.applovin.exoplayer2.a.b.a aVar, boolean z) {
    }

    @Deprecated
    public static void audioInputFormatChangedAt(com.applovin.exoplayer2.a.b bVar, com.applovin.exoplayer2.a.b.a aVar, int i, com.applovin.exoplayer2.v vVar) {
    }

    public static void drmKeysRemoved(com.applovin.exoplayer2.a.b bVar, com.applovin.exoplayer2.a.b.a aVar) {
    }

    @Deprecated
    public static void videoDecoderInitializedLegacy(com.applovin.exoplayer2.a.b bVar, com.applovin.exoplayer2.a.b.a aVar, int i, String str, long j) {
    }

    public static void repeatModeChanged(com.applovin.exoplayer2.a.b bVar, com.applovin.exoplayer2.a.b.a aVar, int i) {
    }

    public static void audioPositionAdvancing(com.applovin.exoplayer2.a.b bVar, com.applovin.exoplayer2.a.b.a aVar, long j) {
    }

    public static void skipSilenceChanged(com.applovin.exoplayer2.a.b bVar, com.applovin.exoplayer2.a.b.a aVar, boolean z) {
    }

    public static void droppedFramesReported(com.applovin.exoplayer2.a.b bVar, com.applovin.exoplayer2.a.b.a aVar, long j, int i) {
    }

    public static void drmKeysRestored(com.applovin.exoplayer2.a.b bVar, com.applovin.exoplayer2.a.b.a aVar) {
    }

    public static void mediaItemTransitioned(com.applovin.exoplayer2.a.b bVar, com.applovin.exoplayer2.a.b.a aVar, com.applovin.exoplayer2.ab abVar, int i) {
    }

    public static void drmSessionAcquired(com.applovin.exoplayer2.a.b bVar, com.applovin.exoplayer2.a.b.a aVar, int i) {
    }

    public static void metadataReceived(com.applovin.exoplayer2.a.b bVar, com.applovin.exoplayer2.a.b.a aVar, com.applovin.exoplayer2.ac acVar) {
    }

    public static void drmSessionReleased(com.applovin.exoplayer2.a.b bVar, com.applovin.exoplayer2.a.b.a aVar) {
    }

    /**
     * The ak object is not inspected, so events it carries are not dispatched to the other methods
     * in this class.
     */
    public static void eventsReceived(com.applovin.exoplayer2.a.b bVar, com.applovin.exoplayer2.a.b.a aVar, com.applovin.exoplayer2.ak akVar) {
    }

    public static void playerReleased(com.applovin.exoplayer2.a.b bVar, com.applovin.exoplayer2.a.b.a aVar) {
    }

    public static void trackSelectionChanged(com.applovin.exoplayer2.a.b bVar, com.applovin.exoplayer2.a.b.a aVar, com.applovin.exoplayer2.am amVar) {
    }

    public static void mediaMetadataChanged(com.applovin.exoplayer2.a.b bVar, com.applovin.exoplayer2.a.b.a aVar, com.applovin.exoplayer2.an.a aVar2) {
    }

    /**
     * Takes two an.e values and an int; no relation between the two an.e objects is checked.
     */
    public static void audioPositionDiscontinuity(com.applovin.exoplayer2.a.b bVar, com.applovin.exoplayer2.a.b.a aVar, com.applovin.exoplayer2.an.e eVar, com.applovin.exoplayer2.an.e eVar2, int i) {
    }

    public static void videoEnabled(com.applovin.exoplayer2.a.b bVar, com.applovin.exoplayer2.a.b.a aVar, com.applovin.exoplayer2.c.e cVar) {
    }

    /**
     * The only method taking the imported Metadata type; the object is left untouched.
     */
    public static void tracksAvailable(com.applovin.exoplayer2.a.b bVar, com.applovin.exoplayer2.a.b.a aVar, Metadata metadata) {
    }

    /**
     * Unlike the other load methods, this one takes an h.ad and a j.h instead of the j and m pair.
     */
    public static void loadCompletedTrack(com.applovin.exoplayer2.a.b bVar, com.applovin.exoplayer2.a.b.a aVar, com.applovin.exoplayer2.h.ad adVar, com.applovin.exoplayer2.j.h hVar) {
    }

    public static void loadStarted(com.applovin.exoplayer2.a.b bVar, com.applovin.exoplayer2.a.b.a aVar, j jVar, m mVar) {
    }

    /**
     * Neither the IOException nor the boolean is acted on; the exception is not rethrown, so the
     * caller's flow continues after the call.
     */
    public static void loadError(com.applovin.exoplayer2.a.b bVar, com.applovin.exoplayer2.a.b.a aVar, j jVar, m mVar, IOException iOException, boolean z) {
    }

    public static void upstreamDiscarded(com.applovin.exoplayer2.a.b bVar, com.applovin.exoplayer2.a.b.a aVar, m mVar) {
    }

    /**
     * Takes the class imported as o from the exoplayer2.m package, the only use of that import.
     */
    public static void downstreamDiscarded(com.applovin.exoplayer2.a.b bVar, com.applovin.exoplayer2.a.b.a aVar, o oVar) {
    }

    @Deprecated
    public static void videoInputFormatChangedLegacy(com.applovin.exoplayer2.a.b bVar, com.applovin.exoplayer2.a.b.a aVar, com.applovin.exoplayer2.v vVar) {
    }
}
