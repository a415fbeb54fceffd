package fenlario.com.hwdatalayer.access;

/**
 * A source of streamed JSON objects that a read may hand to the stores; reads that stream nothing
 * pass null.
 */
public interface IJSONStreamProvider {
}
