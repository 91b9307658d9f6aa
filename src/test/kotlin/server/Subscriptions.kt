package server

/** Tests only: gives an account a plan on the running stand-in, as a paid checkout would (its gateway never says paid). */
fun BackendServer.subscribe(email: String, groupId: String, planId: String) = synchronized(this) {
    accounts.find(email)!!.let { it.groupId = groupId; it.planId = planId }
}
