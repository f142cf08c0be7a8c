/*
 * The timeline loads its transaction list through this contract and gets failures as values.
 */
package app.data.repository

import com.velnonor.moneymaker.data.model.response.TransactionResponse
import state.ApiResult

/**
 * The user's coin transactions.
 */
interface TimelineRepository {
    suspend fun fetchTransactions(): ApiResult<TransactionResponse>
}
