/*
 * Lets the user pick an image with the system content picker and hands the image's uri to the mine
 * fragment's uploadHeadImage. The dialog is shown either directly through showIn or by a pop queue
 * through the Pop methods, and the shown flag keeps it to a single appearance across both paths.
 * showIn records the manager and tag that showPop reuses, so showPop can only show the dialog
 * after showIn has supplied them. The listener passed to showPop is called at most once, when the
 * dialog is dismissed.
 */
package com.zy.gamapp.ui.mine.minefragment

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.bcm.panliao.R
import com.zy.gamlib.base.popmanager.Pop

/**
 * Asks the user to upload a real head image: the picked image goes to the mine tab
 * (NewMineFragment.uploadHeadImage). It is shown by showIn and may also sit in PopManager's queue;
 * it shows at most once: when the queue's turn comes after that, it counts as dismissed.
 */
class UploadHeadDialogFragment : DialogFragment(), Pop {
    private var priority = 0
    private var lifecycleOwner: LifecycleOwner? = null
    private var manager: FragmentManager? = null
    private var showTag: String? = null
    private var dismissListener: Pop.OnPopDismissListener? = null
    private var mineFragment: NewMineFragment? = null
    private var shown = false

    /**
     * Registered in a field initializer, so it exists before the fragment is created, as the
     * activity result API requires. A cancelled pick gives a null uri and does nothing, and so
     * does a pick made before setMineFragment was called.
     */
    private val pickImage = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) mineFragment?.uploadHeadImage(uri)
    }

    fun setMineFragment(fragment: NewMineFragment) {
        mineFragment = fragment
    }

    fun showIn(manager: FragmentManager, tag: String) {
        this.manager = manager
        showTag = tag
        // After the first show, later calls only update the stored manager and tag.
        if (!shown) {
            shown = true
            show(manager, tag)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_upload_head, container, false)
        view.findViewById<View>(R.id.upload_head_btn).setOnClickListener { pickImage.launch("image/*") }
        view.findViewById<View>(R.id.upload_head_close).setOnClickListener { dismiss() }
        return view
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The listener is cleared before it is called, so a repeated dismissal reports only once.
        val listener = dismissListener ?: return
        dismissListener = null
        listener.onPopDismissed(this)
    }

    override fun getPriority() = priority

    override fun setPriority(priority: Int) {
        this.priority = priority
    }

    override fun setPagePosition(pagePosition: String?) {
    }

    override fun bindLifecycle(owner: LifecycleOwner?) {
        lifecycleOwner = owner
    }

    override fun getLifecycleOwner() = lifecycleOwner

    override fun showPop(listener: Pop.OnPopDismissListener) {
        val fm = manager
        when {
            // Already on screen, for example through showIn: the queue is told when the user
            // closes it.
            isAdded -> dismissListener = listener
            // Shown before, never given a manager, or the manager's state is saved, so a show
            // commit is not allowed: the queue's turn ends at once.
            shown || fm == null || fm.isStateSaved -> listener.onPopDismissed(this)
            else -> {
                dismissListener = listener
                shown = true
                show(fm, showTag)
            }
        }
    }

    companion object {
        fun newInstance() = UploadHeadDialogFragment()
    }
}
