package com.daltarel.freepik.features.mycreations.presentation.ui

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import com.daltarel.freepik.core.platform.delegateadapter.CompositeAdapter
import unnamed.FolderView

/**
 * Grid of the projects home: folders sit [SPAN_COUNT] to a row, every other item takes a whole row.
 */
class CustomGridLayoutManager(context: Context, private val adapter: CompositeAdapter) :
    GridLayoutManager(context, SPAN_COUNT) {

    init {
        spanSizeLookup = object : SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int =
                if (adapter.getItemAtPosition(position) is FolderView) 1 else SPAN_COUNT
        }
    }

    companion object {
        const val SPAN_COUNT = 2
    }
}
