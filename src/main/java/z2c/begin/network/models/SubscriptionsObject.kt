/*
 * Describes one subscription plan with its billing type, currency, discount, access restrictions,
 * limits, payment modes, promos, media and trial details. The no-argument constructor builds a
 * placeholder instance filled with empty strings, zeros and empty lists.
 */
package z2c.begin.network.models

/**
 * Only discountedPrice and price are var, so callers can overwrite them after construction; every
 * other property stays fixed once the object is built.
 */
data class SubscriptionsObject(
    var discountedPrice:String?,
    val billingType: BillingTypeObject,
    val currency: BillingTypeObject,
    val discount: BillingTypeObject,
    val accessRestrictions: AccessRestrictionsModelUpdated,
    val _id     : String,
    val title  : String,
    val description  : String,
    var price  : Int,
    val devicesLimit  : Int,
    val contentTimeLimit  : Int,
    val profilesLimit  : Int,
    val isProrated  : Boolean,
    val allowedPaymentModes  : List<AllowedPaymentModes>,
    val allowedDevices  : List<String>,
    val allowedDownloads  : Boolean,
    val allowedContentQuality  : List<AllowedContentQuality>,
    val autoRenew  : Boolean,
    val allowPausing  : Boolean,
    val durationSpan  : Int,
    val isActive  : Boolean,
    val isPublished  : Boolean,
    val promos  : List<PromosObject>?,
    val medias  : List<MediasObject>,
    val trial: TrialObject?,
    val createdAt  : String,
    val updatedAt  : String,
    val __v : Int
){
    /**
     * Among this class's own Boolean fields, only isActive is set true. Trial gets a TrialObject
     * from its no-argument constructor rather than null, even though the property allows null.
     */
    constructor() : this("", BillingTypeObject("", "", false, "", 0), BillingTypeObject("", "", false, "", 0),BillingTypeObject("", "", false, "", 0),
        AccessRestrictionsModelUpdated(ArrayList()),"","","",
        0,0,0,0,false,ArrayList(),ArrayList(), false,
    ArrayList(),false,false,0,
        true,false,ArrayList(),ArrayList(), TrialObject(),"","",0)
}
