// Stand-in for the Facebook SDK's FacebookDialogException (facebook-common, not served): a web dialog's load error, on the served FacebookException.
package com.facebook

class FacebookDialogException(message: String?, val errorCode: Int, val failingUrl: String?) : FacebookException(message)
