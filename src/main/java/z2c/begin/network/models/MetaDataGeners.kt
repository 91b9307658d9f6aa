/*
 * Plain, non-null title and description pair with no SerializedName annotations.
 */
package z2c.begin.network.models

data class MetaDataGeners(val title: String,val description: String)
