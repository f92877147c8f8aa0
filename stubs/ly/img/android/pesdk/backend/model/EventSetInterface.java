// Stand-in of the editor core: a lockable set of event subscribers.
package ly.img.android.pesdk.backend.model;

public interface EventSetInterface {
  boolean readLock();

  void readUnlock();

  Object get(int index);
}
