/*
 * Drives the explore child screen: it loads an Explore for a type and edits its trends and header
 * through use cases run by the inherited useCaseHandler, publishing results as LiveData for the
 * view. Clicks on the header or pencil icon are routed to the navigator. Each write method, on
 * success, reloads the list for type 0 through getTrendList so explore reflects the change, then
 * posts a localized toast. On failure it posts the use case's message instead and does not reload.
 */
package com.pribevia.twitter_style_memo.presentation.viewmodel

import android.app.Application
import android.content.Context
import android.view.View

import androidx.lifecycle.MutableLiveData

import com.pribevia.twitter_style_memo.R
import com.pribevia.twitter_style_memo.domain.model.Explore
import com.pribevia.twitter_style_memo.domain.usecase.CreateHeader
import com.pribevia.twitter_style_memo.domain.usecase.CreateTrend
import com.pribevia.twitter_style_memo.domain.usecase.DeleteTrend
import com.pribevia.twitter_style_memo.domain.usecase.GetTrendList
import com.pribevia.twitter_style_memo.domain.usecase.UpdateTrend
import com.pribevia.twitter_style_memo.domain.usecase.UseCase
import com.pribevia.twitter_style_memo.presentation.helper.ExploreChildNavigator
import com.pribevia.twitter_style_memo.util.Injection
import com.pribevia.twitter_style_memo.util.file.MyImage

class ExploreChildViewModel(
    application: Application,
    private val exploreChildNavigator: ExploreChildNavigator
) : BaseViewModel(application) {

    /**
     * Each use case is built from Injection on first access and then reused for the ViewModel's
     * lifetime, so none is created until its method first runs.
     */
    private val mGetTrendList: GetTrendList by lazy { Injection.provideGetTrendList(getApplication()) }
    private val mCreateTrend: CreateTrend by lazy { Injection.provideCreateTrend(getApplication()) }
    private val mCreateHeader: CreateHeader by lazy { Injection.provideCreateHeader(getApplication()) }
    private val mUpdateTrend: UpdateTrend by lazy { Injection.provideUpdateTrend(getApplication()) }
    private val mDeleteTrend: DeleteTrend by lazy { Injection.provideDeleteTrend(getApplication()) }
    /**
     * Application context, used here to resolve the string resources for toast messages.
     */
    private val mContext: Context by lazy { application }

    /**
     * Holds the latest Explore from getTrendList; it stays empty until the first successful load,
     * and a failed load leaves the previous value in place.
     */
    val explore: MutableLiveData<Explore> by lazy { MutableLiveData<Explore>() }

    /**
     * getTrendList sets this to false when its request finishes, whether it succeeded or failed.
     */
    val isLoading = MutableLiveData<Boolean>()

    /**
     * Ids other than header and ic_pencil match no branch of the when and are ignored.
     */
    fun onClick(view: View) {
        when (view.id) {
            R.id.header   -> exploreChildNavigator.showEditHeaderDialog()
            // Opens the trend dialog with a null argument.
            R.id.ic_pencil -> exploreChildNavigator.showEditTrendDialog(null)
        }
    }

    /**
     * Results are delivered with postValue rather than setValue, so the callbacks may update
     * LiveData from any thread.
     */
    fun getTrendList(type: Long) {
        useCaseHandler.execute(mGetTrendList,
            GetTrendList.RequestValues(type),
            object : UseCase.UseCaseCallback<GetTrendList.ResponseValue> {
                override fun onSuccess(response: GetTrendList.ResponseValue) {
                    explore.postValue(response.explore)
                    isLoading.postValue(false)
                }

                override fun onError(message: String) {
                    toastMessage.postValue(message)
                    isLoading.postValue(false)
                }
            })
    }

    /**
     * tweetCount is passed through unchanged. After success the reload always uses type 0, not the
     * type argument, so createTrend(2, ...) refreshes the type 0 list.
     */
    fun createTrend(type: Long, text: String, tweetCount: Long) {
        useCaseHandler.execute(mCreateTrend,
            CreateTrend.RequestValues(type, text, tweetCount),
            object : UseCase.UseCaseCallback<CreateTrend.ResponseValue> {
                override fun onSuccess(response: CreateTrend.ResponseValue) {
                    // The reload only starts the request; the refreshed list arrives later through
                    // explore, after this toast is queued.
                    getTrendList(0)
                    toastMessage.postValue(mContext.getString(R.string.trends_created))
                }

                override fun onError(message: String) {
                    toastMessage.postValue(message)
                }
            })
    }

    /**
     * headerImage may be null; it is handed to CreateHeader as is.
     */
    fun createHeader(type: Long, headerImage: MyImage?, headerText: String) {
        useCaseHandler.execute(mCreateHeader,
            CreateHeader.RequestValues(
                type,
                headerImage,
                headerText
            ),
            object : UseCase.UseCaseCallback<CreateHeader.ResponseValue> {
                override fun onSuccess(response: CreateHeader.ResponseValue) {
                    getTrendList(0)
                    // Fills the the_object_has_been_updated format with the header string;
                    // updateTrend and deleteTrend build their messages the same way with the
                    // trends string.
                    toastMessage.postValue(
                        mContext.getString(
                            R.string.the_object_has_been_updated,
                            mContext.getString(R.string.header)
                        )
                    )
                }

                override fun onError(message: String) {
                    toastMessage.postValue(message)
                }
            })
    }

    fun updateTrend(id: Long, trendText: String, tweetCount: Long) {
        useCaseHandler.execute(mUpdateTrend,
            UpdateTrend.RequestValues(
                id,
                trendText,
                tweetCount
            ),
            object : UseCase.UseCaseCallback<UpdateTrend.ResponseValue> {
                override fun onSuccess(response: UpdateTrend.ResponseValue) {
                    getTrendList(0L)
                    toastMessage.postValue(
                        mContext.getString(
                            R.string.the_object_has_been_updated,
                            mContext.getString(R.string.trends)
                        )
                    )
                }

                // The trend list is not reloaded on failure, so explore keeps its last value.
                override fun onError(message: String) {
                    toastMessage.postValue(message)
                }
            })
    }

    /**
     * Deletes by id, then on success reloads type 0 and reports the deletion.
     */
    fun deleteTrend(id: Long) {
        useCaseHandler.execute(mDeleteTrend,
            DeleteTrend.RequestValues(id),
            object : UseCase.UseCaseCallback<DeleteTrend.ResponseValue> {
                override fun onSuccess(response: DeleteTrend.ResponseValue) {
                    getTrendList(0L)
                    toastMessage.postValue(
                        mContext.getString(
                            R.string.the_object_has_been_deleted,
                            mContext.getString(R.string.trends)
                        )
                    )
                }

                override fun onError(message: String) {
                    toastMessage.postValue(message)
                }
            })
    }

}
