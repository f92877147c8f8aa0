// Stand-in of the editor core: a tool panel, attached to and detached from the editor screen's panel container.
package ly.img.android.pesdk.ui.panels;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ly.img.android.pesdk.backend.model.state.manager.Settings;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;

public abstract class AbstractToolPanel {
  private final StateHandler stateHandler;
  private View view;

  public AbstractToolPanel(StateHandler stateHandler) {
    this.stateHandler = stateHandler;
  }

  public StateHandler getStateHandler() {
    return stateHandler;
  }

  public View getView() {
    return view;
  }

  protected Class<? extends Settings>[] getHistorySettings() {
    return null;
  }

  protected abstract int getLayoutResource();

  protected void onAttached(Context context, View panelView) {
  }

  protected Animator createShowAnimator(View panelView) {
    return ObjectAnimator.ofFloat(panelView, "alpha", 0f, 1f);
  }

  protected Animator createExitAnimator(View panelView) {
    return ObjectAnimator.ofFloat(panelView, "alpha", 1f, 0f);
  }

  /** @return the time in ms that the panel needs before it is removed */
  protected int onBeforeDetach(View panelView, boolean revertChanges) {
    return 0;
  }

  protected void onDetached() {
  }

  public void attach(ViewGroup container) {
    view = LayoutInflater.from(container.getContext()).inflate(getLayoutResource(), container, false);
    container.addView(view);
    onAttached(container.getContext(), view);
    createShowAnimator(view).start();
  }

  public void detach(boolean revertChanges) {
    final View panelView = view;
    int delay = onBeforeDetach(panelView, revertChanges);
    createExitAnimator(panelView).start();
    panelView.postDelayed(new Runnable() {
      @Override
      public void run() {
        ((ViewGroup) panelView.getParent()).removeView(panelView);
        onDetached();
      }
    }, delay);
  }
}
