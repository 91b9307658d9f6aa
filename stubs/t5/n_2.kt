// Stand-in for an unidentified library class that MultiCaseFactoryLambda's last case builds around a b0.h_2:
// it keeps the source it was built from.
package t5

class n_2(@JvmField val source: b0.h_2)
