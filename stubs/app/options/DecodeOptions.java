// Stand-in for Glide's Options (internal name): decode options, none read here.
package app.options;

public final class DecodeOptions {
}
