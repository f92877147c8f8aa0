// Stand-in of the editor core: answers system services from the running application.
package ly.img.android;

import android.app.ActivityThread;

public final class PESDK {
  public static Object getAppSystemService(String name) {
    return ActivityThread.currentApplication().getSystemService(name);
  }
}
