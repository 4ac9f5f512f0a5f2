// Stand-in for libVLC's video layout (see LibVLC.java): the view the player attaches to; it draws no frames.
package org.videolan.libvlc.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class VLCVideoLayout extends FrameLayout {
  public VLCVideoLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
