/*
 * Supplies the argument-free NavDirections for the first-to-second fragment action; the private
 * constructor leaves only the companion factory.
 */
package com.android.ar.ruler.ui.activities

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.android.ar.ruler.R

class FirstFragmentDirections private constructor() {
  companion object {
    fun actionFirstFragmentToSecondFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_FirstFragment_to_SecondFragment)
  }
}
