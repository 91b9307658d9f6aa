// Stand-in for an unidentified DataStore-core class (package b0), the source that MultiCaseFactoryLambda's last case
// wraps in t5.n_2; nothing in the app builds one.
package b0

class h_2
