// Stand-in for the IdealRecorder library (a microphone recorder, not served on Maven Central): only the members this app calls.
package tech.oom.idealrecorder;

/** What the recorder reports while it records. */
public interface StatusListener {

    void onStartRecording();

    void onRecordData(short[] data, int length);

    void onVoiceVolume(int volume);

    void onRecordError(int code, String errorMsg);

    void onFileSaveFailed(String error);

    void onFileSaveSuccess(String fileUri);

    void onStopRecording();
}
