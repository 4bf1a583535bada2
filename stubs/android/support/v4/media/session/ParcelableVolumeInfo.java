// Stand-in for android.support.v4.media.session's ParcelableVolumeInfo (not served here): five volume ints.
package android.support.v4.media.session;

public class ParcelableVolumeInfo {
    public int volumeType, audioStream, controlType, maxVolume, currentVolume;
}
