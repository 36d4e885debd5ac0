/*
 * Shows the search entry screen. An optional keyword from the arguments prefills the text field.
 * Submitting non-blank text from the keyboard's search action opens SearchResultsActivity with
 * that text under the extra "keyword". The fragment listens to its own views: clicks pop back or
 * clear the field, and every text change shows or hides the clear icon through switchClearBtn. The
 * keyword must arrive via newInstance before onCreate reads it.
 */
package com.pribevia.twitter_style_memo.presentation.view.fragment.search

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.databinding.DataBindingUtil
import com.pribevia.twitter_style_memo.R
import com.pribevia.twitter_style_memo.databinding.FragmentSearchBinding
import com.pribevia.twitter_style_memo.domain.model.Tweet
import com.pribevia.twitter_style_memo.presentation.view.activity.search_results.SearchResultsActivity
import com.pribevia.twitter_style_memo.presentation.view.fragment.BaseFragment
import com.pribevia.twitter_style_memo.util.Util
import java.util.ArrayList

/**
 * 検索画面 fragment.
 */
class SearchFragment : BaseFragment(), View.OnClickListener, TextWatcher {
    private lateinit var mBinding: FragmentSearchBinding
    /**
     * Stays empty unless the arguments carry a "keyword" string.
     */
    private var mKeyword: String = ""
    private var mTweetList = ArrayList<Tweet>()

    companion object {
        @JvmStatic
        fun newInstance(keyword: String): SearchFragment {
            return SearchFragment().apply {
                val bundle = Bundle()
                // This is the same key that onCreate reads back.
                bundle.putString("keyword", keyword)
                arguments = bundle
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.getString("keyword")?.let { mKeyword = it } // 引数経由でkeywordを受け取る.
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // ********************************* Databinding ******************************************
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_search, container, false)

        // isBlank treats whitespace as empty, so a keyword of "  " is not shown and does not
        // reveal the clear icon. Typing the same spaces later would reveal it, because
        // switchClearBtn checks only the length.
        if(!mKeyword.isBlank())
        {
            mBinding.searchKeyword.setText(mKeyword) // キーワードを表示
            mBinding.icClear.visibility = View.VISIBLE
        }

        mBinding.icBack.setOnClickListener(this)
        mBinding.icClear.setOnClickListener(this)
        mBinding.searchContainer.setOnClickListener(this)
        mBinding.searchKeyword.addTextChangedListener(this)
        // Returning false leaves the action unconsumed, so the editor's default handling still
        // runs. A search action with blank text opens nothing.
        mBinding.searchKeyword.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH-> {
                    if(mBinding.searchKeyword.text.isNotBlank())
                    {
                        Util.startActivityAndPutExtra(
                            requireActivity(), SearchResultsActivity::class,
                        "keyword", mBinding.searchKeyword.text.toString())
                    }
                }
            }
            false
        }
        // *****************************************************************************************

        return mBinding.root
    }

    override fun onClick(view: View) {
        when(view.id)
        {
            R.id.ic_back -> { Util.popBackStack(requireActivity()) }
            // Clearing the text fires the TextWatcher, which then hides the clear icon.
            R.id.ic_clear -> { mBinding.searchKeyword.text.clear() }
        }
    }
    /**
     * All three callbacks run switchClearBtn. beforeTextChanged still sees the old text, so
     * afterTextChanged is the call that settles the icon on the final length.
     */
    override fun afterTextChanged(s: Editable?) { switchClearBtn() }
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { switchClearBtn() }
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { switchClearBtn() }
    override fun onDestroy() {
        super.onDestroy()
        // Closes the soft keyboard opened for the search field once the fragment is destroyed.
        Util.hideKeyboard(requireActivity())
    }

    /**
     * INVISIBLE rather than GONE keeps the icon's space in the layout. For example, text "a" has
     * length 1 and shows the icon, and clearing it to length 0 hides it.
     */
    private fun switchClearBtn() {
        if (mBinding.searchKeyword.length() > 0) {
            mBinding.icClear.visibility = View.VISIBLE
        }
        else {
            mBinding.icClear.visibility = View.INVISIBLE
        }
    }
}
