/*
 * Opens the player screen. onCreate inflates one of two layouts, throws if the layout lacks the
 * video_view player view, and sets the bound root as content. It then reads the position extra and
 * looks that index up in the media files of the first FolderModel held by the static
 * videoListHolder. The file found there is stored as a string in videoPath, and both values are
 * logged.
 */
package com.example.newvideoplayer.player;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.util.Rational;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.k0_2;

import model.FolderModel;
import model.MediaFile;

import com.example.newvideoplayer.player.views.DoubleTapPlayerView;
import com.video.musicplayer.videoplayer.player.R;

import base.BaseVideoActivity;

import j8.q0_2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rd.k_2;

import databinding.PlayerBinding;

public final class PlayerActivity extends BaseVideoActivity {
    public static boolean isPipSupported = false;
    public static boolean isRestored = false;
    /**
     * Starts out holding an empty ArrayList, set in the static block below.
     */
    public static final k0_2 videoListHolder;

    public int position;
    public String videoPath;

    static {
        videoListHolder = new k0_2(new ArrayList());
    }

    public PlayerActivity() {
        new Rational(239, 100);
        new Rational(100, 239);
        // These defaults of -1 and "-1" hold only until onCreate assigns both fields.
        position = -1;
        videoPath = "-1";
    }

    @Override
    public final void onCreate(Bundle bundle) {
        DoubleTapPlayerView doubleTapPlayerView;
        super.onCreate(bundle);
        int i10 = Build.VERSION.SDK_INT;
        File file = null;
        inflateLayout: {
            // Xiaomi devices "oneday" and "once" on Android 9 get the TextureView layout
            if (i10 == 28 && k_2.V(Build.MANUFACTURER, "xiaomi", true)) {
                String str = Build.DEVICE;
                if (k_2.V(str, "oneday", true) || k_2.V(str, "once", true)) {
                    View inflate2 = getLayoutInflater().inflate(R.layout.activity_player_textureview, null, false);
                    CoordinatorLayout coordinatorLayout = (CoordinatorLayout) inflate2;
                    DoubleTapPlayerView doubleTapPlayerView2 = (DoubleTapPlayerView) q0_2.z(R.id.video_view, inflate2);
                    // Both layouts must contain video_view; a missing one fails here with its
                    // resource name, instead of failing later on a plain null.
                    if (doubleTapPlayerView2 == null) {
                        throw new NullPointerException("Missing required view with ID: ".concat(inflate2.getResources().getResourceName(R.id.video_view)));
                    }
                    // The last argument, 1, differs from the 0 passed when binding the default
                    // layout below.
                    setContentView(new PlayerBinding(coordinatorLayout, coordinatorLayout, doubleTapPlayerView2, 1).getRoot());
                    break inflateLayout;
                }
            }
            View inflate = getLayoutInflater().inflate(R.layout.activity_player, null, false);
            CoordinatorLayout coordinatorLayout2 = (CoordinatorLayout) inflate;
            doubleTapPlayerView = (DoubleTapPlayerView) q0_2.z(R.id.video_view, inflate);
            if (doubleTapPlayerView == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.video_view)));
            }
            setContentView(new PlayerBinding(coordinatorLayout2, coordinatorLayout2, doubleTapPlayerView, 0).getRoot());
        }
        // A missing extra gives -1, which the bounds check below rejects.
        this.position = getIntent().getIntExtra("position", -1);
        List d10 = (List) videoListHolder.d();
        if (d10 != null && !d10.isEmpty()) {
            // Only the first folder in the list is consulted.
            FolderModel folderModel = (FolderModel) d10.get(0);
            if (folderModel != null) {
                List mediaFiles = folderModel.mediaFiles;
                if (mediaFiles != null && this.position >= 0 && this.position < mediaFiles.size()) {
                    MediaFile mediaFile = (MediaFile) mediaFiles.get(this.position);
                    if (mediaFile != null) {
                        file = mediaFile.file;
                    }
                }
            }
        }
        // If any lookup step fails, file stays null and String.valueOf gives the text "null", not
        // the constructor's "-1".
        this.videoPath = String.valueOf(file);
        Log.i("VideoPosition", "onCreate: " + this.position + "   " + this.videoPath);
    }
}
