// Stand-in for libVLC (org.videolan.android:libvlc-all): the library is served, but its native Android libraries
// can't load on the JVM. This plain player keeps the media, state, time, length, rate and volume and sends the
// events the app's player listens to; it decodes nothing.
package org.videolan.libvlc;

import android.content.Context;

import java.util.List;

public class LibVLC {
  public LibVLC(Context context, List<String> options) {
  }

  public void release() {
  }
}
