/*
 * Adapter for Person rows inflated through RowLayoutBinding; the item count comes from
 * oldPersonList.
 */
package com.android.ar.ruler.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.android.ar.ruler.databinding.RowLayoutBinding
import com.android.ar.ruler.models.Person

class RecyclerViewWithDiffUtils() : RecyclerView.Adapter<RecyclerViewWithDiffUtils.MyViewHolder>() {


    /**
     * Starts empty, so getItemCount returns 0 until this list is replaced.
     */
    private var oldPersonList = emptyList<Person>()

    /**
     * Holds the inflated row binding privately for the row view.
     */
    class MyViewHolder(private val binding: RowLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
    val layoutInflater = LayoutInflater.from(parent.context)
        val binding = RowLayoutBinding.inflate(layoutInflater, parent, false)
        return MyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        getItemId(position)
    }

    override fun getItemCount(): Int {
    return oldPersonList.size
    }


}
