// Stand-in of the editor core: calls one event on the subscribers of a set.
package ly.img.android.pesdk.backend.model;

public interface EventCall {
  void call(EventSetInterface set);

  void callInMainThread(EventSetInterface set);
}
