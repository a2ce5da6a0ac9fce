package com.dradanor.orunningplus.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.device.BluetoothConnectionManager
import androidx.core.content.ContextCompat
import com.dradanor.orunningplus.view.CommonDialog
import com.dradanor.reflexactive.R
import androidx.viewpager.widget.ViewPager

/**
 * Base of the app's fragments: inflates [getLayoutId], then runs [initView] and [initData]; holds
 * the start, toast and dialog helpers their listeners call.
 */
abstract class BaseFragment : Fragment() {

    private val viewCache = HashMap<Int, View?>()

    abstract fun getLayoutId(): Int

    abstract fun initView()

    abstract fun initData()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(getLayoutId(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewCache.clear()
        initView()
        initData()
    }

    /** Whether another screen covered this one since its view was built. */
    private var left = false

    override fun onPause() {
        left = true
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        if (left) onShownAgain()
    }

    /** The user came back to this page after another screen covered it; nothing by default. */
    open fun onShownAgain() {}

    fun `_$_findCachedViewById`(id: Int): View? =
        viewCache.getOrPut(id) { view?.findViewById(id) }

    fun getMActivity(): Context = requireActivity()

    fun startTo(cls: Class<*>) = startActivity(Intent(requireContext(), cls))

    fun startTo(intent: Intent) = startActivity(intent)

    fun startToNewTask(cls: Class<*>) {
        startActivity(Intent(requireContext(), cls).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        activity?.finish()
    }

    fun showToast(msg: String?) = Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show()

    /** Opens [cls] while the watch is connected; otherwise says that it is not. */
    fun startToNeedConnection(cls: Class<*>) {
        if (BluetoothConnectionManager.getInstance3().isConnected()) startTo(cls)
        else showToast(getString(R.string.main_watch_not_connected))
    }

    fun getDialog(context: Context, title: String, message: String): CommonDialog =
        CommonDialog(context).setTitle(title).setMessage(message)

    fun setDiologColor(dialog: CommonDialog) {
        dialog.setPositiveTextColor(ContextCompat.getColor(requireContext(), R.color.colorAccent))
    }

    /** Moves the pager that shows this page (a welcome step) on to the next page. */
    fun showWelecomNext() {
        hostPager()?.let { it.currentItem = it.currentItem + 1 }
    }

    /** Moves the pager that shows this page back to the previous page. */
    fun showWelecomPrevious() {
        hostPager()?.let { it.currentItem = it.currentItem - 1 }
    }

    private fun hostPager(): ViewPager? {
        var parent = view?.parent
        while (parent != null && parent !is ViewPager) parent = parent.parent
        return parent as? ViewPager
    }
}
