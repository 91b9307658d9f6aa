// Stand-in for Glide's Resource interface (internal name): a held value.
package app.resource;

public interface DataResource {
    Object get();
}
