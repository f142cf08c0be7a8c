package app.currency

/**
 * Turns a currency code into the prefix written before an amount, e.g. "BDT" into "BDT ".
 */
object CurrencyFormatter {
    fun format(currencyCode: String): String = "$currencyCode "
}
