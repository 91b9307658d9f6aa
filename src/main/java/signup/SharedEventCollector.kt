package signup

import android.widget.TextView
import app.dispatch.ResendTimerBinding
import z2c.begin.authentication.register.RegisterFragment
import kotlin.coroutines.Continuation

/** The resend countdown: the seconds left in the ticker, then the resend button at 0. */
class SharedEventCollector(private val fragment: RegisterFragment, continuation: Continuation<*>?) : suspend (Int) -> Unit {

    override suspend fun invoke(seconds: Int) {
        ((fragment.binding.layoutOtp as ResendTimerBinding).fifthView as TextView).text = "${seconds}s"
        if (seconds == 0) fragment.showResendTimer(true)
    }
}
