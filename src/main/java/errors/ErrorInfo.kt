package errors

/**
 * A failure split into its parts by PlayerUtils.toErrorInfo: the HTTP code (999 when unknown),
 * the server's message and its data.
 */
data class ErrorInfo(val code: Int, val message: String, val data: String)
