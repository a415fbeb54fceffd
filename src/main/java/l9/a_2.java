package l9;

import app.init.InitListener;

/**
 * The init callback the host implements: the library's InitListener.
 */
public interface a_2 extends InitListener {
}
