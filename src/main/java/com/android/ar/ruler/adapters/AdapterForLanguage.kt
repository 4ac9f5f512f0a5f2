/*
 * Shows a list of languages, each with a flag and a selection marker, and passes taps to
 * itemClick. Until a row is tapped, the marker follows the language code stored under
 * Constants.CHANGE_LANGUAGE, or the device locale's language when nothing is stored. After a tap,
 * isSelected holds that row's position and the marker follows it instead.
 */
package com.android.ar.ruler.adapters

import android.content.SharedPreferences
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.ar.ruler.R
import com.android.ar.ruler.models.LanguagesModel
import com.android.ar.ruler.utils.Constants
import java.util.Locale

class AdapterForLanguage(
    private val prefUtils: SharedPreferences,
    private val arrayList: ArrayList<LanguagesModel>,
    val itemClick: (model: LanguagesModel, pos: Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * -1 means no row has been tapped in this adapter yet; any other value is the position tapped
     * last.
     */
    var isSelected = -1

    /**
     * Returns the same list object the adapter binds, so changes made through it affect what is
     * shown.
     */
    fun getList(): ArrayList<LanguagesModel> {
        return arrayList
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_language, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val model = arrayList.get(position)
        (holder as ViewHolder).tvLanguage.setText(model.name)
        holder.tvFlag.setImageResource(model.flagDrawable)
        holder.itemView.setOnClickListener {
            // The callback runs before isSelected changes and gets the position captured when this
            // row was bound.
            itemClick.invoke(model, position)
            isSelected = position
            // Rebinds every row so the marker on the previously selected row is cleared.
            notifyDataSetChanged()
        }
        if (isSelected != -1) {
            if (position == isSelected) {
                holder.selectedImage.setImageResource(R.drawable.ic_select)
            } else {
                holder.selectedImage.setImageResource(R.drawable.ic_unselect)
            }
        } else {
            // For example, a stored "fr" marks only the row whose code is "fr"; with nothing
            // stored and the device in English, the row with code "en" is marked.
            if (prefUtils.getString(Constants.CHANGE_LANGUAGE, Locale.getDefault().language) == model.code
            ) {
                holder.selectedImage.setImageResource(R.drawable.ic_select)
            } else {
                holder.selectedImage.setImageResource(R.drawable.ic_unselect)
            }
        }
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val selectedImage: ImageView = itemView.findViewById(R.id.selectedImage)
        val tvLanguage: TextView = itemView.findViewById(R.id.tvLanguage)
        val tvFlag: ImageView = itemView.findViewById(R.id.tvFlag)

    }
}
