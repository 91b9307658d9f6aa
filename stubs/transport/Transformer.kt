// Stand-in for Google datatransport's Transformer (not served): turns an event into the bytes a transport sends.
package transport

interface Transformer {
  fun apply(value: Any): Any
}
