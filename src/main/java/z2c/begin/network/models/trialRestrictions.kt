/*
 * Pairs a list of quality options with a maximum device count for a trial.
 */
package z2c.begin.network.models

data class trialRestrictions(
    val quality:List<qualityObject>,
    val maxDevices:Int
)
