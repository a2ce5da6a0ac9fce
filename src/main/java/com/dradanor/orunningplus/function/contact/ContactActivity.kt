/*
 * Lists each phone number in the platform's contacts provider as one row with a check box, so a
 * contact with two numbers gives two rows. Rows whose name and number both match a ContactBean in
 * the Realm store come ticked. The ticks live in the adapter's SparseBooleanArray, keyed by row
 * position, and the contacts getter reads them back by filtering items by index. Row taps go
 * through the listener set in initView; box events go through the app.contact listeners. Contacts
 * load only once READ_CONTACTS is granted: at once in initData, or later from the permission
 * result.
 */
package com.dradanor.orunningplus.function.contact

import android.Manifest
import android.content.pm.PackageManager
import android.provider.ContactsContract
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.contact.ContactCheckBoxListener
import app.contact.ContactCheckListener
import app.contact.ContactRowClickListener
import app.contact.ContactSaveListener
import app.util.PrefsHelper
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.bean.ContactBean
import com.dradanor.reflexactive.R
import com.vicpin.krealmextensions.queryAll

/**
 * The watch's contacts: the phone's contacts (the platform's contacts provider), those on the watch
 * already ticked; Save (ContactSaveListener) stores the ticked ones and sends them to the watch.
 */
class ContactActivity : BaseActivity() {

    @JvmField val adapter = ContactAdapter()

    /** How many contacts the watch takes, as the watch reported it. */
    @JvmField var maxCount = 10

    /** The ticked contacts, in the list's order. */
    val contacts: List<ContactBean>
        get() = adapter.items.filterIndexed { i, _ -> adapter.checkedItems.get(i) }

    override fun getLayoutId(): Int = R.layout.activity_contact

    override fun initView() {
        findViewById<View>(R.id.iv_back).setOnClickListener { finish() }
        findViewById<View>(R.id.ttv_save).setOnClickListener(ContactSaveListener(this))
        val list = findViewById<RecyclerView>(R.id.rv_contacts)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        // A tap on a row ticks or unticks it, as its box does.
        adapter.listener = object : ContactAdapter.OnContactClickListener {
            override fun onContactClick(contact: ContactBean) {
                // indexOf returns the first row whose bean equals this one under ContactBean's
                // equals, so two equal beans would both map to the first row.
                val index = adapter.items.indexOf(contact)
                // Unticking deletes the key instead of storing false, so checkedItems only ever
                // holds ticked positions; get returns false for any absent key.
                if (adapter.checkedItems.get(index)) adapter.checkedItems.delete(index) else adapter.checkedItems.put(index, true)
                // Rebinding just this row makes onBindViewHolder set its box from checkedItems.
                adapter.notifyItemChanged(index)
            }
        }
    }

    override fun initData() {
        // The count the watch reported replaces the default of 10 if it is stored; the current
        // value is passed as the fallback.
        maxCount = PrefsHelper.getInt("device_support_contact_number", maxCount)
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            loadContacts()
        } else {
            // Request code 1. The answer comes to onRequestPermissionsResult, which does not check
            // the code.
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.READ_CONTACTS), 1)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first result is read, since one permission is asked for. A denial leaves the
        // list empty.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) loadContacts()
    }

    /** Lists the phone's contacts by name; the ones saved for the watch come ticked. */
    private fun loadContacts() {
        // Matching is on the exact name and number strings together, so a number stored in another
        // format does not come ticked.
        val saved = ContactBean().queryAll().map { it.contactName to it.contactPhone }
        val phone = ContactsContract.CommonDataKinds.Phone.CONTENT_URI
        val columns = arrayOf(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER)
        // Rows come sorted by display name. If the query returns null, nothing is added.
        contentResolver.query(phone, columns, null, null, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)?.use { cursor ->
            while (cursor.moveToNext()) {
                adapter.items.add(ContactBean().apply {
                    // Indexes 0 and 1 follow the order of the columns array: name, then number.
                    contactName = cursor.getString(0)
                    contactPhone = cursor.getString(1)
                })
            }
        }
        // Every row matching a saved pair is ticked, duplicates included. For example, a saved
        // ("Ann", "123") ticks each row with exactly that name and number.
        adapter.items.forEachIndexed { i, bean -> if (bean.contactName to bean.contactPhone in saved) adapter.checkedItems.put(i, true) }
        adapter.notifyDataSetChanged()
    }

    /** Rows of the phone's contacts, each with a box; [checkedItems] holds the ticked rows by position. */
    class ContactAdapter : RecyclerView.Adapter<ContactAdapter.Holder>() {
        @JvmField val items = ArrayList<ContactBean>()
        @JvmField val checkedItems = SparseBooleanArray()
        @JvmField var listener: OnContactClickListener? = null

        interface OnContactClickListener {
            fun onContactClick(contact: ContactBean)
        }

        class Holder(view: View) : RecyclerView.ViewHolder(view)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_contact, parent, false))

        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val bean = items[position]
            val row = holder.itemView
            row.findViewById<TextView>(R.id.tv_contact_name).text = bean.contactName
            row.findViewById<TextView>(R.id.tv_contact_phone).text = bean.contactPhone
            val box = row.findViewById<CheckBox>(R.id.ckb)
            // The old listener is cleared before the box is restored, so setting isChecked on a
            // recycled box does not fire ContactCheckListener and change the ticks.
            box.setOnCheckedChangeListener(null)
            // The tag holds this row's position, because ContactCheckListener is built with the
            // adapter alone and not with the row.
            box.tag = position
            box.isChecked = checkedItems.get(position)
            box.setOnCheckedChangeListener(ContactCheckListener(this))
            box.setOnClickListener(ContactCheckBoxListener(this, bean, box))
            row.setOnClickListener(ContactRowClickListener(this, bean))
        }
    }
}
