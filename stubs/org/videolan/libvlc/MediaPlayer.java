// Stand-in for libVLC's MediaPlayer (see LibVLC.java): plays a media by moving its time forward on the main
// looper, and sends Opening, LengthChanged, Playing, TimeChanged, Paused, Stopped and EndReached as libVLC does, or
// EncounteredError for a file it can't read.
package org.videolan.libvlc;

import android.os.Handler;
import android.os.Looper;

import org.videolan.libvlc.interfaces.IVLCVout;
import org.videolan.libvlc.util.VLCVideoLayout;

/**
 * Unlike libVLC, nothing is decoded or output: volume and video scale are only stored, and time is
 * a counter that the tick raises by 250 ms times the rate, so the length and picture size come
 * from the file's metadata rather than from the stream.
 */
public class MediaPlayer {
  public static class Event {
    public static final int Opening = 0x102;
    public static final int Buffering = 0x103;
    public static final int Playing = 0x104;
    public static final int Paused = 0x105;
    public static final int Stopped = 0x106;
    public static final int EndReached = 0x109;
    public static final int EncounteredError = 0x10a;
    public static final int TimeChanged = 0x10b;
    public static final int PositionChanged = 0x10c;
    public static final int SeekableChanged = 0x10d;
    public static final int PausableChanged = 0x10e;
    public static final int LengthChanged = 0x111;
    public static final int Vout = 0x112;
    public static final int ESAdded = 0x114;
    public static final int ESDeleted = 0x115;
    public static final int ESSelected = 0x116;

    public final int type;
    private final long arg;

    Event(int type, long arg) {
      this.type = type;
      this.arg = arg;
    }

    public long getTimeChanged() {
      return arg;
    }

    public long getLengthChanged() {
      return arg;
    }
  }

  public interface EventListener {
    void onEvent(Event event);
  }

  public enum ScaleType {
    SURFACE_BEST_FIT, SURFACE_FIT_SCREEN, SURFACE_FILL, SURFACE_16_9, SURFACE_4_3, SURFACE_ORIGINAL;

    public static ScaleType[] getMainScaleTypes() {
      return new ScaleType[] {SURFACE_BEST_FIT, SURFACE_FIT_SCREEN, SURFACE_FILL, SURFACE_ORIGINAL};
    }
  }

  public static class VideoTrack {
    public final int width;
    public final int height;

    VideoTrack(int width, int height) {
      this.width = width;
      this.height = height;
    }
  }

  private static final long TICK_MS = 250;
  private final Handler handler = new Handler(Looper.getMainLooper());
  private final Runnable tick = new Runnable() {
    @Override
    public void run() {
      if (!playing) {
        return;
      }
      // At rate 2, each 250 ms tick adds 500 ms; in libVLC, time follows the decoded stream
      // instead.
      time += (long) (TICK_MS * rate);
      long length = getLength();
      if (length > 0 && time >= length) {
        time = length;
        playing = false;
        send(Event.EndReached, 0);
        return;
      }
      send(Event.TimeChanged, time);
      handler.postDelayed(this, TICK_MS);
    }
  };
  private Media media;
  private EventListener listener;
  private boolean playing;
  private boolean viewsAttached;
  private long time;
  private float rate = 1f;
  private int volume = 100;
  private ScaleType videoScale = ScaleType.SURFACE_BEST_FIT;

  public MediaPlayer(LibVLC libVLC) {
  }

  public void setEventListener(EventListener listener) {
    this.listener = listener;
  }

  /** As libVLC does, events reach the listener through the main looper, after the call that caused them. */
  private void send(int type, long arg) {
    Event event = new Event(type, arg);
    handler.post(() -> {
      if (listener != null) {
        listener.onEvent(event);
      }
    });
  }

  public Media getMedia() {
    return media;
  }

  public void setMedia(Media media) {
    stop();
    this.media = media;
    time = 0;
  }

  public void play() {
    if (media == null || playing) {
      return;
    }
    send(Event.Opening, 0);
    if (!media.isReadable()) {
      send(Event.EncounteredError, 0);
      return;
    }
    send(Event.LengthChanged, getLength());
    playing = true;
    send(Event.Playing, 0);
    handler.postDelayed(tick, TICK_MS);
  }

  public void pause() {
    if (playing) {
      playing = false;
      handler.removeCallbacks(tick);
      send(Event.Paused, 0);
    }
  }

  public void stop() {
    boolean wasPlaying = playing;
    playing = false;
    handler.removeCallbacks(tick);
    if (wasPlaying) {
      send(Event.Stopped, 0);
    }
  }

  public void release() {
    stop();
    listener = null;
  }

  public boolean isPlaying() {
    return playing;
  }

  public long getLength() {
    return media == null ? 0 : media.getDuration();
  }

  public long getTime() {
    return time;
  }

  public void setTime(long time) {
    this.time = Math.max(0, time);
    send(Event.TimeChanged, this.time);
  }

  public void setPosition(float position) {
    setTime((long) (position * getLength()));
  }

  public float getRate() {
    return rate;
  }

  public void setRate(float rate) {
    this.rate = rate;
  }

  public int getVolume() {
    return volume;
  }

  public void setVolume(int volume) {
    this.volume = volume;
  }

  public ScaleType getVideoScale() {
    return videoScale;
  }

  public void setVideoScale(ScaleType videoScale) {
    this.videoScale = videoScale;
  }

  /** The playing media's picture size, from its metadata; null for a media with no picture. */
  public VideoTrack getCurrentVideoTrack() {
    int[] size = media == null ? new int[2] : media.videoSize();
    return size[0] > 0 && size[1] > 0 ? new VideoTrack(size[0], size[1]) : null;
  }

  public IVLCVout getVLCVout() {
    return () -> viewsAttached;
  }

  /**
   * The layout is ignored and no frame is drawn into it, unlike libVLC, which renders video there;
   * only areViewsAttached changes.
   */
  public void attachViews(VLCVideoLayout layout, Object dm, boolean subtitles, boolean textureView) {
    viewsAttached = true;
  }
}
