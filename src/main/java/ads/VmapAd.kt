package ads

/**
 * An ad break read from a VMAP entry (PlayerUtils.parseVmapAd); kind tells the break type.
 */
class VmapAd(val kind: Int)
