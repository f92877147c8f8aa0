// Stand-in of the editor core: the stack of open tool panels in the editor screen's panel container.
package ly.img.android.pesdk.ui.model.state;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import ly.img.android.pesdk.backend.model.state.manager.ImglyState;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.ui.panels.AbstractToolPanel;

public class UiStateMenu extends ImglyState {
  private final ArrayList<AbstractToolPanel> openPanels = new ArrayList<>();
  private StateHandler stateHandler;
  private ViewGroup container;

  @Override
  protected void onBind(StateHandler stateHandler) {
    this.stateHandler = stateHandler;
  }

  public void setContainer(ViewGroup container) {
    this.container = container;
  }

  public AbstractToolPanel getCurrentPanel() {
    return openPanels.isEmpty() ? null : openPanels.get(openPanels.size() - 1);
  }

  public void openSubMenu(String id) {
    AbstractToolPanel panel;
    try {
      panel = UiState.getPanel(id).getPanelClass().getConstructor(StateHandler.class).newInstance(stateHandler);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
    if (getCurrentPanel() != null) {
      getCurrentPanel().getView().setVisibility(View.GONE);
    }
    openPanels.add(panel);
    panel.attach(container);
  }

  public void goBackwards(boolean revertChanges) {
    AbstractToolPanel panel = openPanels.remove(openPanels.size() - 1);
    panel.detach(revertChanges);
    if (getCurrentPanel() != null) {
      getCurrentPanel().getView().setVisibility(View.VISIBLE);
    }
  }
}
