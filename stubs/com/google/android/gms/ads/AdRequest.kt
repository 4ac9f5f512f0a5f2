// Stand-in for Google Mobile Ads (play-services-ads), which isn't served here: no ad is ever filled.
package com.google.android.gms.ads

class AdRequest private constructor() {
    class Builder {
        fun build() = AdRequest()
    }
}
