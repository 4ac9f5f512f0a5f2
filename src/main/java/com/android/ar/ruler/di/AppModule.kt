/*
 * Supplies view bindings for screens through Dagger. The Activity given to hostContext becomes the
 * Context, and each binding provider casts that Context to MainActivity and inflates its layout
 * with the activity's layoutInflater. None of the providers is scoped, so Dagger calls the
 * provider again for every injection, and each injection gets a newly inflated view tree rather
 * than a shared one.
 */
package com.android.ar.ruler.di

import android.app.Activity
import android.content.Context
import com.android.ar.ruler.databinding.FragmentAudiosBinding
import com.android.ar.ruler.databinding.FragmentAudiosInAlbumBinding
import com.android.ar.ruler.databinding.FragmentAudiosInArtistBinding
import com.android.ar.ruler.databinding.FragmentFavouriteBinding
import com.android.ar.ruler.databinding.FragmentFeedbackBinding
import com.android.ar.ruler.databinding.FragmentSearchBinding
import com.android.ar.ruler.databinding.FragmentSettingsBinding
import com.android.ar.ruler.databinding.FragmentStartBinding
import com.android.ar.ruler.databinding.FragmentVideosBinding
import com.android.ar.ruler.databinding.FragmentVideosInFolderBinding
import com.android.ar.ruler.databinding.FragmentVideosInPlaylistBinding
import com.android.ar.ruler.ui.activities.MainActivity
import dagger.Module
import dagger.Provides

/**
 * As a Kotlin object, the module needs no instance from Dagger before it can call these providers.
 */
@Module
object AppModule {
    /** The Context the bindings below inflate with: the fragment's host activity. */
    @Provides
    fun hostContext(activity: Activity): Context = activity

    /**
     * Each provider below follows the same steps: it takes the Context from hostContext, casts it,
     * and calls the generated one-argument inflate, which builds the layout with no parent view.
     */
    @Provides
    fun fragmentStartBinding(context: Context) : FragmentStartBinding {
        // The cast is a precondition, not a check: if the host activity is not MainActivity, this
        // throws ClassCastException and injection fails.
        return FragmentStartBinding
            .inflate((context as MainActivity).layoutInflater)
    }

    @Provides
    fun fragmentVideosBinding(context: Context) : FragmentVideosBinding {
        return FragmentVideosBinding
            .inflate((context as MainActivity).layoutInflater)
    }

    @Provides
    fun fragmentAudiosBinding(context: Context) : FragmentAudiosBinding {
        return FragmentAudiosBinding
            .inflate((context as MainActivity).layoutInflater)
    }

    @Provides
    fun fragmentFavouriteBinding(context: Context) : FragmentFavouriteBinding {
        return FragmentFavouriteBinding
            .inflate((context as MainActivity).layoutInflater)
    }

    @Provides
    fun fragmentSettingBinding(context: Context) : FragmentSettingsBinding {
        return FragmentSettingsBinding
            .inflate((context as MainActivity).layoutInflater)
    }

    @Provides
    fun fragmentFeedbackBinding(context: Context) : FragmentFeedbackBinding {
        return FragmentFeedbackBinding
            .inflate((context as MainActivity).layoutInflater)
    }

    @Provides
    fun fragmentVideosInFolder(context: Context) : FragmentVideosInFolderBinding {
        return FragmentVideosInFolderBinding
            .inflate((context as MainActivity).layoutInflater)
    }

    @Provides
    fun fragmentSearchBinding(context: Context) : FragmentSearchBinding {
        return FragmentSearchBinding
            .inflate((context as MainActivity).layoutInflater)
    }

    @Provides
    fun fragmentVideosInPlaylist(context: Context) : FragmentVideosInPlaylistBinding {
        return FragmentVideosInPlaylistBinding
            .inflate((context as MainActivity).layoutInflater)
    }

    @Provides
    fun fragmentAudiosInAlbum(context: Context) : FragmentAudiosInAlbumBinding {
        return FragmentAudiosInAlbumBinding
            .inflate((context as MainActivity).layoutInflater)
    }

    /**
     * Like its siblings, this returns a fresh, unattached root view each time it is injected.
     */
    @Provides
    fun fragmentAudiosInArtist(context: Context) : FragmentAudiosInArtistBinding {
        return FragmentAudiosInArtistBinding
            .inflate((context as MainActivity).layoutInflater)
    }
}
