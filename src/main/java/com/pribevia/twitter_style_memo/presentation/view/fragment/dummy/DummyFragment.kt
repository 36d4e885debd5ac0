/*
 * A minimal fragment that inflates fragment_dummy and has no state or behaviour of its own. Its
 * lifecycle overrides only call through to the superclass.
 */
package com.pribevia.twitter_style_memo.presentation.view.fragment.dummy

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.pribevia.twitter_style_memo.R

class DummyFragment : Fragment() {
    companion object {
        @JvmStatic
        fun newInstance() =
            DummyFragment().apply {
                // An empty bundle keeps arguments non-null even though no key is ever read.
                arguments = Bundle()
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_dummy, container, false)
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onDetach() {
        super.onDetach()
    }
}
