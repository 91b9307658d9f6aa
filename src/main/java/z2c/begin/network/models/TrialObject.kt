/*
 * Describes a trial offer with restrictions, a duration, conversion and publishing flags, and
 * timestamps; every field has a default, and isActive is the only flag defaulting to true.
 */
package z2c.begin.network.models

data class TrialObject(
    val trialRestrictions:trialRestrictions=trialRestrictions(
        arrayListOf(), 0
    ),
val _id:String="",
val title:String="",
val description:String="",
val trialDuration:Int=0,
val autoConversion:Boolean=false,
val chargeOnConversion:Boolean=false,
val isPublished:Boolean=false,
val isActive:Boolean=true,
val createdAt:String="",
val updatedAt:String="",
val __v:Int=0
)
