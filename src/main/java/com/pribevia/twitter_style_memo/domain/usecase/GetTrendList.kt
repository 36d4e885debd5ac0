/*
 * Asks TrendRepository for the trend data of one numeric type and relays the outcome. A loaded
 * Explore is wrapped in a ResponseValue for onSuccess, and the repository's message goes to
 * onError.
 */
package com.pribevia.twitter_style_memo.domain.usecase

import com.pribevia.twitter_style_memo.data.repository.TrendRepository
import com.pribevia.twitter_style_memo.data.source.TrendDataSource
import com.pribevia.twitter_style_memo.domain.model.Explore

class GetTrendList(private val mTrendRepository: TrendRepository) : UseCase<GetTrendList.RequestValues, GetTrendList.ResponseValue>() {

    override fun executeUseCase(requestValues: GetTrendList.RequestValues?) {
        requestValues?.let {
            mTrendRepository.getTrendList(it.type, object : TrendDataSource.GetTrendListCallback {
                override fun onTrendListLoaded(explore: Explore?) {
                    val responseValue = ResponseValue(explore)
                    useCaseCallback?.onSuccess(responseValue)
                }

                override fun onDataNotAvailable(message: String) {
                    useCaseCallback?.onError(message)
                }
            })
        }
    }

    class RequestValues(val type: Long): UseCase.RequestValues
    /**
     * The repository may report success with a null Explore, and that null is passed through, so a
     * successful response can still hold no data.
     */
    class ResponseValue(val explore: Explore?): UseCase.ResponseValue
}
