/*
 * Shared base for fragments. It offers a preferences store that is opened on first use, helpers
 * that subscribe to a BaseViewModel's toast message and back event with the fragment as lifecycle
 * owner, and a plain toast helper.
 */
package com.pribevia.twitter_style_memo.presentation.view.fragment

import android.content.Context
import android.content.SharedPreferences
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.pribevia.twitter_style_memo.presentation.viewmodel.BaseViewModel

abstract class BaseFragment : Fragment() {
    var initFlag: Boolean = true

    /**
     * This is opened on first access. Reading it before the fragment is attached to an activity
     * makes requireActivity throw.
     */
    val mSharedPreferences: SharedPreferences by lazy {
        requireActivity().getSharedPreferences("pref_app", Context.MODE_PRIVATE)
    }

    /**
     * For each emitted message, the toast is shown first and errorHandling runs after it.
     */
    fun messageObserve(viewModel: BaseViewModel, errorHandling: () -> Unit) {
        viewModel.toastMessage.observe(this, Observer { message ->
            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
            errorHandling()
        })
    }

    fun backEventObserve(viewModel: BaseViewModel, backEventHandling: () -> Unit) {
        viewModel.backEvent.observe(this, Observer {
            backEventHandling()
        })
    }

    fun onError(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }
}
