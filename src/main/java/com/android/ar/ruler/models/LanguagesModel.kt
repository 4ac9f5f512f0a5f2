package com.android.ar.ruler.models

import androidx.annotation.DrawableRes

/** A language the app offers: its name as shown, its language code, and its flag. */
data class LanguagesModel(val name: String, val code: String, @DrawableRes val flagDrawable: Int)
