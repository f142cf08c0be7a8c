/*
 * Names a list of Transaction so that Gson can read a top-level JSON array into it.
 */
package com.velnonor.moneymaker.data.model.response

import com.velnonor.moneymaker.data.model.Transaction

class TransactionResponse : ArrayList<Transaction>()
