package server

/** Tests only: the account must reset its password at its next login (or no longer must). */
fun BackendServer.forceReset(email: String, on: Boolean) = synchronized(this) {
    accounts.find(email)!!.forceReset = on
}

/** Tests only: the code last sent to [email] becomes [code] (the stand-in draws 10000-99999, so none starts with 0). */
fun BackendServer.setOtp(email: String, code: String) = synchronized(this) {
    val otps = Accounts::class.java.getDeclaredField("otps").apply { isAccessible = true }.get(accounts) as Map<*, *>
    for (otp in otps.values) {
        fun field(name: String) = otp!!.javaClass.getDeclaredField(name).apply { isAccessible = true }
        if (field("email").get(otp) == email) field("code").set(otp, code)
    }
}
