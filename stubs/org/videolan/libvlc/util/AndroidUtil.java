// Stand-in for libVLC's AndroidUtil (see LibVLC.java).
package org.videolan.libvlc.util;

import android.os.Build;

public class AndroidUtil {
  public static final boolean isOOrLater = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
}
