package z2c.begin.dashboard.me.subscriptionsAndPayment.mySubscriptions

/** Set once the plans screen has been shown in this process. */
var GLOBAL_FLAG = false
