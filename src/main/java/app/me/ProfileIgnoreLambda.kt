/*
 * A profile callback that does nothing; its shared instance fills ProfileAdapter's callback slot.
 */
package app.me

import kotlin.jvm.internal.Lambda
import z2c.begin.network.models.ProfileNew

class ProfileIgnoreLambda(i: Int) : Lambda<Unit>(i), Function1<ProfileNew, Unit> {
    companion object {
        @JvmField
        val `$INSTANCE` = ProfileIgnoreLambda(1)
    }

    public override fun invoke(it: ProfileNew) {
    }
}
