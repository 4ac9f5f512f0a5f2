// Stand-in for libVLC's Media (see LibVLC.java): a media location, and its length and picture size, read from the
// file's metadata.
package org.videolan.libvlc;

import android.media.MediaMetadataRetriever;
import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class Media {
  public static class Event {
    public static final int ParsedChanged = 3;
    public final int type;
    private final int parsedStatus;

    Event(int type, int parsedStatus) {
      this.type = type;
      this.parsedStatus = parsedStatus;
    }

    public int getParsedStatus() {
      return parsedStatus;
    }
  }

  public interface EventListener {
    void onEvent(Event event);
  }

  public static class Track {
    public final int type;

    Track(int type) {
      this.type = type;
    }
  }

  private final Uri uri;
  private EventListener listener;
  private long duration = -1;
  private int width;
  private int height;

  public Media(LibVLC libVLC, String path) {
    this(libVLC, Uri.fromFile(new File(path)));
  }

  public Media(LibVLC libVLC, Uri uri) {
    this.uri = uri;
  }

  public Uri getUri() {
    return uri;
  }

  /** Length in ms from the file's metadata; 0 when it can't be read. */
  public long getDuration() {
    if (duration < 0) {
      duration = 0;
      MediaMetadataRetriever retriever = new MediaMetadataRetriever();
      try {
        retriever.setDataSource(uri.getPath());
        String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        if (value != null) {
          duration = Long.parseLong(value);
        }
        width = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
        height = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
      } catch (RuntimeException e) {
        // not a readable file: the length and picture size stay unknown
      } finally {
        try {
          retriever.release();
        } catch (Exception ignored) {
        }
      }
    }
    return duration;
  }

  private static int parse(String value) {
    return value == null ? 0 : Integer.parseInt(value);
  }

  /** The picture's width and height from the file's metadata; 0 for a file with no picture (audio). */
  int[] videoSize() {
    getDuration();
    return new int[] {width, height};
  }

  /** Whether the file can be opened and holds data: libVLC fails any other input. */
  boolean isReadable() {
    try (FileInputStream in = new FileInputStream(uri.getPath())) {
      return in.read() != -1;
    } catch (IOException e) {
      return false;
    }
  }

  public void setEventListener(EventListener listener) {
    this.listener = listener;
  }

  /** Nothing is demuxed here, so parsing ends at once with no tracks (status 4: done). */
  public void parseAsync() {
    if (listener != null) {
      listener.onEvent(new Event(Event.ParsedChanged, 4));
    }
  }

  public int getTrackCount() {
    return 0;
  }

  public Track getTrack(int index) {
    return null;
  }

  public void release() {
  }
}
