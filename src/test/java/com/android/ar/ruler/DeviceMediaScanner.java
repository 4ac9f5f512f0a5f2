package com.android.ar.ruler;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.provider.MediaStore;
import java.io.File;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The device's media scanner (host's part). Robolectric's own one only records the paths; this one scans each file
 * into the media library, as a device does, and reports its content uri.
 */
@Implements(MediaScannerConnection.class)
public class DeviceMediaScanner {
    @Implementation
    protected static void scanFile(Context context, String[] paths, String[] mimeTypes,
                                   MediaScannerConnection.OnScanCompletedListener callback) {
        if (paths == null) return;
        for (String path : paths) {
            android.net.Uri uri = MediaStore.scanFile(context.getContentResolver(), new File(path));
            if (callback != null) callback.onScanCompleted(path, uri);
        }
    }
}
