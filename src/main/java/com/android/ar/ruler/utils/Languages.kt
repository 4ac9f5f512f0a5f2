package com.android.ar.ruler.utils

import com.android.ar.ruler.R
import com.android.ar.ruler.models.LanguagesModel

/** The languages the app can be shown in, each under its own name. */
val languages = listOf(
    LanguagesModel("English", "en", R.drawable.flag_english),
    LanguagesModel("العربية", "ar", R.drawable.flag_arabic),
    LanguagesModel("বাংলা", "bn", R.drawable.flag_bengal),
    LanguagesModel("中文", "zh", R.drawable.flag_china),
    LanguagesModel("Čeština", "cs", R.drawable.flag_czech),
    LanguagesModel("Nederlands", "nl", R.drawable.flag_dutch),
    LanguagesModel("Filipino", "fil", R.drawable.flag_filipino),
    LanguagesModel("Français", "fr", R.drawable.flag_french),
    LanguagesModel("Deutsch", "de", R.drawable.flag_german),
    LanguagesModel("हिन्दी", "hi", R.drawable.flag_hindi),
    LanguagesModel("Bahasa Indonesia", "in", R.drawable.flag_indonesia),
    LanguagesModel("Italiano", "it", R.drawable.flag_itly),
    LanguagesModel("日本語", "ja", R.drawable.flag_japan),
    LanguagesModel("한국어", "ko", R.drawable.flag_korea),
    LanguagesModel("Bahasa Melayu", "ms", R.drawable.flag_malay),
    LanguagesModel("فارسی", "fa", R.drawable.flag_persian),
    LanguagesModel("Polski", "pl", R.drawable.flag_polish),
    LanguagesModel("Português", "pt", R.drawable.flag_portuguese),
    LanguagesModel("Русский", "ru", R.drawable.flag_russia),
    LanguagesModel("Español", "es", R.drawable.flag_spain),
    LanguagesModel("Svenska", "sv", R.drawable.flag_swedish),
    LanguagesModel("ไทย", "th", R.drawable.flag_thai),
    LanguagesModel("Türkçe", "tr", R.drawable.flag_turkey),
    LanguagesModel("Українська", "uk", R.drawable.flag_ukrain),
    LanguagesModel("اردو", "ur", R.drawable.flag_urdu),
    LanguagesModel("Tiếng Việt", "vi", R.drawable.flag_vietnamese),
)
