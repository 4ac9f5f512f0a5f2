/*
 * Builds argument-free navigation directions from SecondFragment to FirstFragment; the private
 * constructor leaves only the companion factory usable.
 */
package com.android.ar.ruler.ui.activities

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.android.ar.ruler.R

class SecondFragmentDirections private constructor() {
    companion object {
        fun actionSecondFragmentToFirstFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_SecondFragment_to_FirstFragment)
    }
}
