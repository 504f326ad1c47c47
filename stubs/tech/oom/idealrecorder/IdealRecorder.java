// Stand-in for the IdealRecorder library (a microphone recorder, not served on Maven Central): only the members this app calls.
package tech.oom.idealrecorder;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioFormat;
import android.os.SystemClock;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * A recorder with no microphone behind it. start() reports the start and one buffer of silence;
 * stop() writes the file it was told to as a WAV of silence as long as the recording lasted (by the
 * system clock, capped at the maximum record time), then reports the stop and the saved file.
 */
public class IdealRecorder {

    /** Error code: init(Context) was never called. */
    public static final int ERROR_NOT_INITIALISED = 1;
    /** Error code: the app does not hold RECORD_AUDIO. */
    public static final int ERROR_NO_PERMISSION = 2;

    private static final IdealRecorder INSTANCE = new IdealRecorder();

    private Context context;
    private String recordFilePath;
    private RecordConfig recordConfig = new RecordConfig(android.media.MediaRecorder.AudioSource.MIC,
            16000, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
    private long maxRecordTime = 6000;
    private long volumeInterval = 200;
    private StatusListener statusListener;
    private boolean recording;
    private long startedAt;

    private IdealRecorder() {
    }

    public static void init(Context context) {
        INSTANCE.context = context.getApplicationContext();
    }

    public static IdealRecorder getInstance() {
        return INSTANCE;
    }

    public IdealRecorder setRecordFilePath(String path) {
        recordFilePath = path;
        return this;
    }

    public IdealRecorder setRecordConfig(RecordConfig config) {
        recordConfig = config;
        return this;
    }

    public IdealRecorder setMaxRecordTime(long millis) {
        maxRecordTime = millis;
        return this;
    }

    /** How often the volume is reported, in milliseconds. */
    public IdealRecorder setVolumeInterval(long millis) {
        volumeInterval = millis;
        return this;
    }

    public IdealRecorder setStatusListener(StatusListener listener) {
        statusListener = listener;
        return this;
    }

    /** Begins a recording; one still running is dropped and started afresh. */
    public boolean start() {
        recording = false;
        if (context == null) {
            report(ERROR_NOT_INITIALISED, "IdealRecorder.init was not called");
            return false;
        }
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {
            report(ERROR_NO_PERMISSION, "no RECORD_AUDIO permission");
            return false;
        }
        recording = true;
        startedAt = SystemClock.elapsedRealtime();
        if (statusListener != null) {
            statusListener.onStartRecording();
            // one volume period of silence from the (absent) microphone
            int samples = (int) Math.max(1, recordConfig.sampleRate * volumeInterval / 1000);
            statusListener.onRecordData(new short[samples], samples);
            statusListener.onVoiceVolume(0);
        }
        return true;
    }

    public void stop() {
        if (!recording) {
            return;
        }
        recording = false;
        long millis = Math.min(SystemClock.elapsedRealtime() - startedAt, maxRecordTime);
        String error = null;
        if (recordFilePath == null) {
            error = "no record file path";
        } else {
            try {
                writeSilentWav(new File(recordFilePath), millis);
            } catch (IOException e) {
                error = e.getMessage();
            }
        }
        if (statusListener != null) {
            statusListener.onStopRecording();
            if (error == null) {
                statusListener.onFileSaveSuccess(recordFilePath);
            } else {
                statusListener.onFileSaveFailed(error);
            }
        }
    }

    /** Recorded: whether a recording is running. */
    public boolean isRecording() {
        return recording;
    }

    private void report(int code, String message) {
        if (statusListener != null) {
            statusListener.onRecordError(code, message);
        }
    }

    private void writeSilentWav(File file, long millis) throws IOException {
        File dir = file.getParentFile();
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        int channels = recordConfig.channelConfig == AudioFormat.CHANNEL_IN_STEREO ? 2 : 1;
        int bytesPerSample = recordConfig.audioFormat == AudioFormat.ENCODING_PCM_8BIT ? 1 : 2;
        int blockAlign = channels * bytesPerSample;
        int byteRate = recordConfig.sampleRate * blockAlign;
        int dataSize = (int) (recordConfig.sampleRate * millis / 1000) * blockAlign;
        OutputStream out = new FileOutputStream(file);
        try {
            out.write(new byte[]{'R', 'I', 'F', 'F'});
            writeInt(out, 36 + dataSize);
            out.write(new byte[]{'W', 'A', 'V', 'E', 'f', 'm', 't', ' '});
            writeInt(out, 16);
            writeShort(out, 1);
            writeShort(out, channels);
            writeInt(out, recordConfig.sampleRate);
            writeInt(out, byteRate);
            writeShort(out, blockAlign);
            writeShort(out, bytesPerSample * 8);
            out.write(new byte[]{'d', 'a', 't', 'a'});
            writeInt(out, dataSize);
            byte[] silence = new byte[Math.min(dataSize, 8192)];
            if (bytesPerSample == 1) {
                java.util.Arrays.fill(silence, (byte) 0x80);
            }
            for (int left = dataSize; left > 0; left -= silence.length) {
                out.write(silence, 0, Math.min(left, silence.length));
            }
        } finally {
            out.close();
        }
    }

    private static void writeInt(OutputStream out, int v) throws IOException {
        out.write(v);
        out.write(v >> 8);
        out.write(v >> 16);
        out.write(v >> 24);
    }

    private static void writeShort(OutputStream out, int v) throws IOException {
        out.write(v);
        out.write(v >> 8);
    }

    /** Where and how to record: source, sample rate, channel layout and sample format. */
    public static class RecordConfig {
        final int audioSource;
        final int sampleRate;
        final int channelConfig;
        final int audioFormat;

        public RecordConfig(int audioSource, int sampleRate, int channelConfig, int audioFormat) {
            this.audioSource = audioSource;
            this.sampleRate = sampleRate;
            this.channelConfig = channelConfig;
            this.audioFormat = audioFormat;
        }
    }
}
