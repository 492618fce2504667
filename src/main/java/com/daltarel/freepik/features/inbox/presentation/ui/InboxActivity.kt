package com.daltarel.freepik.features.inbox.presentation.ui

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.R
import unnamed.AppNavigator
import unnamed.BaseActivity
import unnamed.FlowObserver
import unnamed.InboxNotification

/**
 * The notifications inbox (opened from the host's notifications item): the list of
 * [InboxActivityViewModel], unread ones in bold; opening one marks it read, the menu marks all.
 */
class InboxActivity : BaseActivity() {

    lateinit var navigator: AppNavigator

    val viewModel: InboxActivityViewModel by viewModels()

    private var container: RecyclerView? = null

    override val snackbarContainerView: View?
        get() = container

    private val adapter = NotificationsAdapter { viewModel.markRead(it.id) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = RecyclerView(this).apply {
            id = R.id.container
            layoutManager = LinearLayoutManager(this@InboxActivity)
            adapter = this@InboxActivity.adapter
        }.also { this.container = it }
        setContentView(container)
        FlowObserver.observe(viewModel.uiState, this, { it.notifications }) { adapter.submit(it) }
        FlowObserver.observe(viewModel.uiState, this, { it.message }) { message ->
            if (message != null) Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        }
        viewModel.load()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menu.add(R.string.inbox_mark_all_read).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        viewModel.markAllRead()
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        container = null
    }

    /** One row per notification: its title over its message. */
    class NotificationsAdapter(private val onOpen: (InboxNotification) -> Unit) : RecyclerView.Adapter<NotificationsAdapter.Row>() {
        var items: List<InboxNotification> = emptyList()
            private set

        class Row(view: View) : RecyclerView.ViewHolder(view)

        fun submit(list: List<InboxNotification>) {
            items = list
            notifyDataSetChanged()
        }

        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Row(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false))

        override fun onBindViewHolder(holder: Row, position: Int) {
            val item = items[position]
            val title = holder.itemView.findViewById<TextView>(android.R.id.text1)
            title.text = item.title
            title.setTypeface(null, if (item.isRead) Typeface.NORMAL else Typeface.BOLD)
            holder.itemView.findViewById<TextView>(android.R.id.text2).text = item.message
            holder.itemView.setOnClickListener { onOpen(item) }
        }
    }
}
