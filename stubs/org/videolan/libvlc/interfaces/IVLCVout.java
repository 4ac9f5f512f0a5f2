// Stand-in for libVLC's video output (see LibVLC.java).
package org.videolan.libvlc.interfaces;

public interface IVLCVout {
  boolean areViewsAttached();
}
