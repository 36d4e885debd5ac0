/*
 * Shows the user list in switch mode and returns the chosen user id and delete flag to the caller.
 * The list fragment is built lazily and committed into user_container. The view model is created
 * through a Factory that hands it this activity as a SwitchUserNavigator, so the view model can
 * end the screen through resultActivity, the same path a back press takes. The binding gets this
 * activity as lifecycle owner so its expressions can observe LiveData.
 */
package com.pribevia.twitter_style_memo.presentation.view.activity.switch_user

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.pribevia.twitter_style_memo.R
import com.pribevia.twitter_style_memo.databinding.ActivitySwitchUserBinding
import com.pribevia.twitter_style_memo.presentation.helper.SwitchUserNavigator
import com.pribevia.twitter_style_memo.presentation.view.activity.BaseActivity
import com.pribevia.twitter_style_memo.presentation.view.fragment.list.UserListFragment
import com.pribevia.twitter_style_memo.presentation.viewmodel.SwitchUserViewModel
import com.pribevia.twitter_style_memo.util.enum_.UserType

class SwitchUserActivity : BaseActivity(), SwitchUserNavigator {

    private lateinit var mBinding: ActivitySwitchUserBinding
    private lateinit var mViewModel: SwitchUserViewModel

    /**
     * Built once, so resultActivity reads the id and the flag from the same instance that is on
     * screen.
     */
    private val mUserListFragment: UserListFragment by lazy {
        UserListFragment.newInstance(UserType.SWITCH, "")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_switch_user)
        mBinding.lifecycleOwner = this

        // A custom factory is needed because the view model's constructor also takes a navigator,
        // which the default provider cannot supply.
        val factory = Factory(application, this)
        mViewModel = ViewModelProvider(this, factory).get(SwitchUserViewModel::class.java)
        mBinding.viewModel = mViewModel


        supportFragmentManager.beginTransaction()
            .replace(R.id.user_container, mUserListFragment)
            .commit()
    }

    /**
     * Never calls super; every back press finishes with RESULT_OK through resultActivity.
     */
    override fun onBackPressed() {
        resultActivity()
    }

    /**
     * The caller reads the selected userId under the "user_id" key, with RESULT_OK even if
     * nothing was chosen.
     */
    override fun resultActivity() {
        val intent = Intent()
        intent.putExtra("user_id", mUserListFragment.getUserId())
        intent.putExtra("user_delete_flag", mUserListFragment.getDeleteFlag())
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * create ignores modelClass and always builds a SwitchUserViewModel, so the unchecked cast
     * holds only when that class, or a supertype of it, is requested, as onCreate does.
     */
    class Factory(
        private val application: Application,
        private val switchUserNavigator: SwitchUserNavigator
    ) : ViewModelProvider.Factory {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return SwitchUserViewModel(application, switchUserNavigator) as T
        }
    }
}
