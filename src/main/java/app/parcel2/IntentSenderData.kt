/*
 * Bundles an IntentSender with an optional Intent and two ints for parceling; writeToParcel fixes
 * the field order that MultiTypeCreator type 0 reads back.
 */
package app.parcel2

import android.content.Intent
import android.content.IntentSender
import android.os.Parcel
import android.os.Parcelable

class IntentSenderData(@JvmField val intentSender: IntentSender, @JvmField val intent: Intent?, @JvmField val requestCode: Int, @JvmField val flags: Int) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(intentSender, flags)
        dest.writeParcelable(intent, flags)
        dest.writeInt(requestCode)
        // this.flags is the stored field; the plain name flags here would be the write-flags
        // parameter.
        dest.writeInt(this.flags)
    }

    companion object {
        @kotlin.jvm.JvmField
        val CREATOR = MultiTypeCreator(0) as Parcelable.Creator<IntentSenderData>
    }
}
